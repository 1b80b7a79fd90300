/*
 * Gives app screens a shared base: onCreate inflates the subclass layout, wires an optional
 * toolbar, calls the subclass hooks in a fixed order and finally takes the snackbar anchor view.
 * While the screen is resumed, a broadcast receiver listens for network changes, maps the active
 * network to a status string and shows or hides an indefinite retry snackbar, telling the subclass
 * through onNoInternetConnection and onInternetConnected. The toolbar setters return the activity
 * so calls can be chained. It also wraps the Mono sign-in and profile services, shared alert
 * dialogs and a recursive helper that hides the keyboard on touches outside text fields.
 */
package mono.mobile.app.monomusic.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.design.widget.BaseTransientBottomBar
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.google.firebase.analytics.FirebaseAnalytics
import com.brarevan.sdk.android.MonoSignInButton
import com.brarevan.sdk.android.MonoSignInCallback
import com.brarevan.sdk.android.MonoSignInClient
import com.brarevan.sdk.android.service.MonoClientConfig
import com.brarevan.sdk.android.service.MonoService
import com.brarevan.sdk.android.service.MonoServiceCallback
import com.brarevan.sdk.android.status.MonoStatus

import mono.mobile.app.monomusic.R

import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
abstract class BaseActivity : AppCompatActivity() {
    private val TAG = BaseActivity::class.java.simpleName
    /**
     * Internal connection codes returned by getConnectivityStatus; they are separate from the
     * ConnectivityManager type constants they are mapped from.
     */
    private var TYPE_NOT_CONNECTED = 0
    private val TYPE_WIFI = 1
    private val TYPE_MOBILE = 2

    /**
     * Exact strings that setSnackbarMessage compares against, so changing one here changes which
     * states count as connected.
     */
    private val STATUS_WIFI_ENABLED = "Wifi enabled"
    private val STATUS_MOBILE_DATA_ENABLED = "Mobile data enabled"
    private val STATUS_NOT_CONNECTED_TO_INTERNET = "Not connected to Internet"

    private val MESSAGE_INTERNET_CONNECTED = "Internet Connected"
    private val MESSAGE_NO_INTERNET_CONNECTION = "No Internet Connection"

    private val STATE_CHANGE = "android.net.wifi.STATE_CHANGE"
    private val CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"

    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Starts true, so a first report of a working connection does nothing and only a first loss
     * shows the snackbar; it changes only on a real transition, so repeated broadcasts of the same
     * state are ignored.
     */
    private var internetConnected = true

    /**
     * Assigned only when the connection is lost, which also sets internetConnected to false;
     * dismiss is called only while that flag is false, so it never runs before this is set.
     */
    private lateinit var snackbar: Snackbar
    private lateinit var containerLayout: View
    private var toolbar: Toolbar? = null
    private var monoSignInButton: MonoSignInButton? = null

    /**
     * The layout must be set before setupToolbar can find R.id.toolbar, and mFirebaseAnalytics and
     * containerLayout are assigned only after every subclass hook, so those hooks must not read
     * them yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(onInitialLayout())
        setupToolbar()
        onInitialApplication()
        onInitialIntentExtras(intent)
        onBindView(savedInstanceState)
        onInitialPresenter()
        onSetupEventModel()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        containerLayout = onInitialSnackBar()
    }

    /**
     * Looks the toolbar up only once; if the layout has none it stays null and every toolbar
     * setter below turns into a no-op.
     */
    private fun setupToolbar() {
        if (toolbar == null) {
            toolbar = findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                setSupportActionBar(toolbar)
            }
        }
    }

    fun setToolbarTitle(title: String?): BaseActivity {
        if (toolbar != null) {
            supportActionBar?.title = title
        }
        return this
    }

    fun setHomeIcon(icon: Int): BaseActivity {
        if (toolbar != null) {
            supportActionBar?.setIcon(icon)
        }
        return this
    }

    /**
     * colorCode is a color resource id resolved through ContextCompat; -1 means leave the current
     * background unchanged.
     */
    fun setToolbarColor(colorCode: Int): BaseActivity {
        if (toolbar != null && colorCode != -1) {
            toolbar?.setBackgroundColor(ContextCompat.getColor(applicationContext, colorCode))
        }
        return this
    }


    fun setHomeAsUpIcon(icon: Int): BaseActivity {
        if (toolbar != null) {
            supportActionBar?.setHomeAsUpIndicator(icon)
        }
        return this
    }

    /**
     * The layout flags let content draw behind the status bar while keeping the inset layout
     * stable.
     */
    fun setFullScreen(): BaseActivity {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        return this
    }

    fun homeAsUp(): BaseActivity {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return this
    }

    fun setMonoClientConfig(client_secret: String) {
        MonoClientConfig(this).setClientConfig(client_secret)
    }

    /**
     * Binds only on the first call that finds the button; if the layout has no mono_sign_in_button
     * nothing is attached and a later call tries the lookup again.
     */
    fun setupMonoSignInButton(callback: OnMonoSignInCallback) {
        if (monoSignInButton == null) {
            monoSignInButton = findViewById(R.id.mono_sign_in_button)
            if (monoSignInButton != null) {
                MonoSignInClient(this).setSignInCallback(object : MonoSignInCallback {
                    override fun onSignInSuccess(json: JSONObject) {
                        callback.onSignInSuccess(json)
                    }

                    override fun onSignInFail(status: MonoStatus) {
                        callback.onSignInFail(status)
                    }

                    override fun onSignOutSuccess() {
                        callback.onSignOutSuccess()
                    }

                    override fun onSignOutFail() {
                        callback.onSignOutFail()
                    }
                })
            }
        }
    }

    /**
     * Passes the service result straight through to the caller's callback without changing it.
     */
    fun getUserProfileMono(callback: OnGetUserProfileCallback) {
        MonoService.requestUserProfile(this, object : MonoServiceCallback {
            override fun onSuccess(json: JSONObject) {
                callback.onSuccess(json)
            }

            override fun onFail(status: MonoStatus) {
                callback.onFail(status)
            }
        })
    }

    fun signOutBrareVan() {
        MonoSignInClient(this).signOut()
    }

    fun alert(message: String, listener: OnAlertCallback) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(message)
        // Not cancelable, so the dialog closes only through its single button, which forwards to
        // listener.onSubmit.
        builder.setCancelable(false)
        builder.setPositiveButton("ตกลง") { dialog, _ ->
            listener.onSubmit(dialog)
        }
        builder.show()
    }

    /**
     * Positive and negative buttons go to onSubmit and onStartApp; alertUpdate below has the same
     * shape but sends the negative button to onCancel.
     */
    fun alertWarning(message: String, listener: OnAlertCallback) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton("Update") { dialog, _ ->
            listener.onSubmit(dialog)
        }
        builder.setNegativeButton("Start App") { dialog, _ ->
            listener.onStartApp(dialog)
        }
        builder.show()
    }

    fun alertUpdate(message: String, listener: OnAlertCallback) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton("Update") { dialog, _ ->
            listener.onSubmit(dialog)
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            listener.onCancel(dialog)
        }
        builder.show()
    }

    /**
     * Each wifi or connectivity broadcast recomputes the status from the current active network
     * instead of reading the intent extras.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val status = getConnectivityStatusString(context)
            setSnackbarMessage(status, containerLayout)
        }
    }

    private fun registerInternetCheckReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(STATE_CHANGE)
        intentFilter.addAction(CONNECTIVITY_CHANGE)
        registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Returns TYPE_WIFI or TYPE_MOBILE for those active network types; no active network or any
     * other type, such as ethernet, is reported as TYPE_NOT_CONNECTED.
     */
    private fun getConnectivityStatus(context: Context?): Int {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = cm.activeNetworkInfo
        if (null != activeNetwork) {
            return when {
                activeNetwork.type == ConnectivityManager.TYPE_WIFI -> TYPE_WIFI
                activeNetwork.type == ConnectivityManager.TYPE_MOBILE -> TYPE_MOBILE
                else -> TYPE_NOT_CONNECTED
            }

        }
        return TYPE_NOT_CONNECTED
    }

    /**
     * Turns the code into one of the STATUS strings; since getConnectivityStatus returns only the
     * three known codes, the else branch is never reached.
     */
    private fun getConnectivityStatusString(context: Context?): String? {
        var status: String? = null
        val conn = getConnectivityStatus(context)
        when {
            conn == TYPE_WIFI -> status = STATUS_WIFI_ENABLED
            conn == TYPE_MOBILE -> status = STATUS_MOBILE_DATA_ENABLED
            conn == TYPE_NOT_CONNECTED -> status = STATUS_NOT_CONNECTED_TO_INTERNET
            else -> {
            }
        }
        return status
    }

    /**
     * Wifi or mobile becomes "Internet Connected", and anything else, including null, becomes "No
     * Internet Connection"; for example a null status fails both equals checks and takes the
     * no-connection path.
     */
    private fun setSnackbarMessage(status: String?, containerLayout: View) {
        var message = ""
        if (status.equals(STATUS_WIFI_ENABLED, ignoreCase = true) or status.equals(STATUS_MOBILE_DATA_ENABLED, ignoreCase = true)) {
            message = MESSAGE_INTERNET_CONNECTED
        } else {
            message = MESSAGE_NO_INTERNET_CONNECTION
        }
        if (message.equals(MESSAGE_NO_INTERNET_CONNECTION, ignoreCase = true)) {
            if (internetConnected) {
                snackbar = Snackbar.make(containerLayout, message, Snackbar.LENGTH_INDEFINITE)
                // The action button makes the snackbar show a Retry label and calls onRetryClick.
                snackbar.setAction("Retry", object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onRetryClick()
                    }
                })
                // Once the snackbar is shown, the action view's click listener is replaced with
                // one that only calls onRetryClick and does not dismiss the snackbar itself.
                snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onShown(transientBottomBar: Snackbar?) {
                        super.onShown(transientBottomBar)
                        val snackbarView = transientBottomBar?.view
                        val retry_textview = snackbarView?.findViewById<View>(R.id.snackbar_action)
                        retry_textview?.setOnClickListener { onRetryClick() }
                    }
                })
                snackbar.show()
                internetConnected = false
                onNoInternetConnection()
            }
        } else {
            // On the first connected report after a loss, the flag is reset before the snackbar is
            // dismissed and the subclass is told.
            if (!internetConnected) {
                internetConnected = true
                snackbar.dismiss()
                onInternetConnected()
            }
        }
    }

    /**
     * Only hides the keyboard when some view has focus, since its window token is needed.
     */
    private fun hideSoftKeyboard(activity: Activity) {
        if (currentFocus != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Walks the whole view tree from view down, so call it after the layout is bound; each view
     * set up here has any earlier touch listener replaced.
     */
    fun setupUI(view: View) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    hideSoftKeyboard(this@BaseActivity)
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // normally after the keyboard is hidden.
                    return false
                }
            })
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    interface OnMonoSignInCallback {
        fun onSignInSuccess(json: JSONObject)
        fun onSignInFail(status: MonoStatus)
        fun onSignOutSuccess()
        fun onSignOutFail()
    }

    interface OnGetUserProfileCallback {
        fun onSuccess(json: JSONObject)
        fun onFail(status: MonoStatus)
    }

    /**
     * Every method has an empty default, so a listener overrides only the buttons its dialog uses.
     */
    interface OnAlertCallback {
        fun onSubmit(dialog: DialogInterface) {}
        fun onCancel(dialog: DialogInterface) {}
        fun onStartApp(dialog: DialogInterface) {}
    }

    //abstract
    abstract fun onInitialLayout(): Int

    /**
     * The view returned here anchors the connectivity snackbar; it is read once, at the end of
     * onCreate.
     */
    abstract fun onInitialSnackBar(): View

    abstract fun onBindView(savedInstanceState: Bundle?)

    abstract fun onRetryClick()

    //open
    open fun onInitialApplication() {}

    open fun onInitialIntentExtras(intent: Intent) {}

    open fun onInitialPresenter() {}

    open fun onSetupEventModel() {}

    open fun onInternetConnected() {}

    open fun onNoInternetConnection() {}

    open fun onDestroyPresenter() {}

    open fun onTrackFirebaseScreenName() {}

    /**
     * Unregisters in onPause to pair with the registration in onResume, so network changes are
     * only handled while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Screen tracking runs on every resume, not only on first creation, before the network
     * receiver is registered again.
     */
    override fun onResume() {
        super.onResume()
        onTrackFirebaseScreenName()
        registerInternetCheckReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyPresenter()
    }
}
