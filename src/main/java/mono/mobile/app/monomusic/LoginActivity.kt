/*
 * Runs sign-in as a chain of callbacks. The sign-in button reports to onSignInSuccess, which
 * requests the user profile. onSuccess parses that profile JSON and sends its fields, with the
 * platform and device model, to presenter.onLogin. The backend answer arrives through
 * LoginEventModel. A login model stores the token and opens MainActivity. Either error event shows
 * an alert that signs out of the BrareVan SDK when confirmed, so a failed attempt starts the next
 * one signed out.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.brarevan.sdk.android.status.MonoStatus

import kotlinx.android.synthetic.main.activity_login.*

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.model.login.LoginModel
import mono.mobile.app.monomusic.mvp.login.LoginEventModel
import mono.mobile.app.monomusic.mvp.login.LoginPresenter
import mono.mobile.app.monomusic.mvp.login.LoginPresenterImpl
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.AppPreferences
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

import org.json.JSONObject

class LoginActivity : BaseActivity(), BaseActivity.OnMonoSignInCallback, BaseActivity.OnGetUserProfileCallback {

    private val TAG = LoginActivity::class.java.simpleName
    private lateinit var application: BaseApplication
    /**
     * Holds the session token that setupLogin writes under Config.TOKEN.
     */
    private lateinit var appPrefs: AppPreferences


    //===============================================
    // Event Model
    //===============================================
    private lateinit var eventViewModel: LoginEventModel

    //===============================================
    // Presenter
    //===============================================
    private lateinit var presenter: LoginPresenter

    //===============================================
    // Data
    //===============================================
    private var loginModel : LoginModel? =null

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
        AppPreferences.prefsEditor
        // Built from the application context, so the preferences are not tied to this activity
        // instance.
        appPrefs = AppPreferences(applicationContext)
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_login
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle("").setFullScreen()
        // Registers this activity as the sign-in callback, so results come back to onSignInSuccess
        // or onSignInFail.
        setupMonoSignInButton(this)
    }

    override fun onInitialPresenter() {
        presenter = LoginPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(LoginEventModel::class.java)
        // The latest login result is kept in loginModel before setupLogin acts on it.
        eventViewModel.storeDataLoginEvent.observe(this@LoginActivity, Observer<LoginModel> {
            loginModel=it
            setupLogin(loginModel)

        })

        // Both error events share setupError and differ only in their message string.
        eventViewModel.setupErrorLoginFailedEvent.observe(this@LoginActivity, Observer<Unit> {
            setupError(resources.getString(R.string.alert_user_login_failed))
        })

        eventViewModel.setupErrorEvent.observe(this@LoginActivity, Observer<Unit> {
            setupError(resources.getString(R.string.alert_error_connection))
        })
    }

    override fun onInitialSnackBar(): View {
        return container
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }

    override fun onRetryClick() {

    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, "${Config.TRACKING_PLATFORM}:Login", null)
    }

    override fun onSignInSuccess(json: JSONObject) {
        Log.e(TAG, "onSignInSuccess")
        // This is the second step of the chain. The profile request reports to onSuccess or onFail
        // on this activity.
        getUserProfileMono(this)
    }

    override fun onFail(status: MonoStatus) {
    }

    override fun onSignInFail(status: MonoStatus) {
        Log.e(TAG, "onSignInFail: $status")
    }

    override fun onSignOutSuccess() {
        Log.e(TAG, "onSignOutSuccess")
    }

    override fun onSignOutFail() {
        Log.e(TAG, "onSignOutFail")
    }

    override fun onSuccess(json: JSONObject) {
        Log.e(TAG, "Data: $json")
        // These org.json getters throw JSONException when a key is missing or cannot be converted,
        // for example a non-numeric "point". In that case store is never reached.
        val mono_id = json.getString("id")
        val name = json.getString("name")
        val point = json.getInt("point")
        val numeric_id = json.getString("numeric_id")
        val profile_pic = json.getString("thumbnail")
        // The platform is always ANDROID, and the user agent sent is the device model name, not a
        // browser string.
        val platform = AppPlatform.ANDROID
        val useragent = Build.MODEL
        store(mono_id, name, point, numeric_id, profile_pic, platform, useragent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the close menu. Returning true makes the menu show.
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            // Close goes through onBackPressed so that the slide-down exit animation plays.
            R.id.action_menu_close -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    //===============================================
    // Store
    //===============================================
    private fun store(mono_id: String, name: String, point: Int, numeric_id: String, profile_pic: String, platform: AppPlatform, useragent: String) {
        // The application and every profile field go to the presenter. The outcome returns through
        // storeDataLoginEvent or one of the error events.
        presenter.onLogin(application, mono_id, name, point, numeric_id, profile_pic, platform, useragent)
    }

    //===============================================
    // Setup Store
    //===============================================
    private fun setupLogin(model: LoginModel?) {
        // A null model is ignored. The token is saved before MainActivity starts, so the next
        // screen can read it.
        if (model != null) {
            appPrefs.setValues(Config.TOKEN, model.token)
            startActivity(MainActivity.newIntent(applicationContext).apply {
                // CLEAR_TOP removes any activities above an existing MainActivity in the task,
                // this one included, instead of stacking a second copy on top.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }

    //===============================================
    // Setup Error Auth
    //===============================================
    private fun setupError(message: String) {
        alert(message, object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                // Signing out of the SDK before dismissing the alert means the next tap on the
                // button starts a fresh sign-in.
                signOutBrareVan()
                dialog.dismiss()
            }
        })
    }

    companion object {
        fun newIntent(context: Context?): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This activity leaves with slide_down while the screen below it uses the "nothing"
        // animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)

    }
}
