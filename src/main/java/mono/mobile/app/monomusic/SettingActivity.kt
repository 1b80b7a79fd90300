/*
 * Shows a notification on/off switch for this device and keeps it in step with a remote setting
 * keyed by the device's Android ID. onCreate reads the ID and asks the presenter to query it. The
 * presenter's results come back through LiveData on SettingEventModel: a loaded setting fills the
 * switch and wires its listener, and the reply to an update reapplies the returned value. A
 * connection error shows an alert that closes the screen, and retry repeats the query with the
 * stored ID.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.SwitchCompat
import android.util.Log
import android.view.MenuItem
import android.view.View

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.model.notification.NotificationSettingModel
import mono.mobile.app.monomusic.model.notification.ResponseNotificationSettingModel
import mono.mobile.app.monomusic.mvp.setting.SettingEventModel
import mono.mobile.app.monomusic.mvp.setting.SettingPresenter
import mono.mobile.app.monomusic.mvp.setting.SettingPresenterImpl
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class SettingActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context?): Intent = Intent(context, SettingActivity::class.java)

    }

    private val TAG = SettingActivity::class.java.simpleName

    private lateinit var application: BaseApplication
    private lateinit var presenter: SettingPresenter
    private lateinit var eventViewModel: SettingEventModel

    private var notificationSettingModel: NotificationSettingModel? = null
    private var responseNotificationSettingModel: ResponseNotificationSettingModel? = null

    /**
     * Set in onCreate to the device's Android ID, then reused as the key for retries and for each
     * switch update.
     */
    private var uid = ""

    override fun onInitialApplication() {
        super.onInitialApplication()

        application = getApplication() as BaseApplication
    }

    override fun onInitialLayout(): Int{
        return R.layout.activity_setting
    }

    override fun onBindView(savedInstanceState: Bundle?){
        setToolbarTitle(resources.getString(R.string.toolbar_setting))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()

        presenter = SettingPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()

        eventViewModel = ViewModelProviders.of(this).get(SettingEventModel::class.java)

        // Each load replaces the kept model and reapplies it to the switch; the change listener is
        // attached only once a non-null model arrives.
        eventViewModel.setupNotificationSettingEvent
                .observe(this, Observer<NotificationSettingModel>{
                    notificationSettingModel = it
                    setupNotificationSetting(notificationSettingModel)
                })

        // Delivers the presenter's reply to an update, which is pushed back onto the switch.
        eventViewModel.updateNotificationSettingEvent
                .observe(this, Observer<ResponseNotificationSettingModel>{
                    Log.e(TAG, "updateNotificationSettingEvent: $it")
                    responseNotificationSettingModel = it
                    updateNotificationSetting(responseNotificationSettingModel)
                })

        // On a connection error, show an alert and close the screen when it is confirmed
        eventViewModel.setupErrorEvent
                .observe(this, Observer<Unit>{
                    alert(resources.getString(R.string.alert_error_connection), object : OnAlertCallback{
                        override fun onSubmit(dialog: DialogInterface) {
                            dialog.dismiss()

                            finish()
                        }
                    })
                })

    }

    override fun onInitialSnackBar(): View {
        return findViewById<ConstraintLayout>(R.id.container)
    }

    /**
     * Repeats the initial load with the same device ID, so it depends on onCreate having already
     * set uid.
     */
    override fun onRetryClick() {
        query(uid)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()

        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, "${Config.TRACKING_PLATFORM}:Setting", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ANDROID_ID is a per-device value, so the setting is stored per device rather than per
        // signed-in account.
        uid = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

        // query uses presenter and application, which are lateinit, so their base-class hooks must
        // already have assigned them by this point or the access throws.
        query(uid)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The !! throws if the framework passes a null item.
        when (item!!.itemId) {
            android.R.id.home ->{
                onBackPressed()
            }
        }

        // The superclass result is returned even after handling home.
        return super.onOptionsItemSelected(item)
    }

    private fun query(uid: String){
        presenter.onQuery(application, uid)
    }

    private fun update(uid: String, active: Boolean){
        presenter.onUpdate(application, uid, active)
    }

    /**
     * On the first call the checked state is set before any listener exists, so showing the loaded
     * value does not send an update. A null active leaves the switch as it was, but the listener
     * is still attached.
     */
    private fun setupNotificationSetting(data: NotificationSettingModel?){
        data?.let {
            data.active?.let {
                findViewById<SwitchCompat>(R.id.setting_notification_switch).isChecked = data.active!!
            }
            findViewById<SwitchCompat>(R.id.setting_notification_switch).setOnCheckedChangeListener { _, isChecked ->
                update(uid, isChecked)
            }
        }
    }

    /**
     * Assigning isChecked fires the attached listener only when the value differs from the current
     * state. An echo of the value the user just chose therefore changes nothing, while a different
     * returned value would trigger another update.
     */
    private fun updateNotificationSetting(data: ResponseNotificationSettingModel?){
        data?.let {
            data.active?.let {
                findViewById<SwitchCompat>(R.id.setting_notification_switch).isChecked = data.active!!
            }
        }
    }

}
