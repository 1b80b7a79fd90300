/*
 * Base fragment that turns the lifecycle callbacks into ordered hooks for subclasses. The hooks
 * run in this order: onCreate runs onInitialApplication, sets up analytics and passes any
 * arguments to setupArguments; the view comes from onInitialLayout; onViewCreated runs onBindView
 * and then onInitialPresenter; onActivityCreated runs onSetupEventModel; each resume tracks the
 * screen; onDestroy runs onDestroyPresenter. Helper methods wrap the sign-in SDK and a modal
 * alert. Each helper does nothing while the fragment has no context.
 */
package mono.mobile.app.monomusic.base

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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

abstract class BaseFragment : Fragment() {

    private var monoSignInButton: MonoSignInButton? = null
    /**
     * Set only in onCreate and only when a context exists. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitialApplication(activity)
        context?.let { mFirebaseAnalytics = FirebaseAnalytics.getInstance(it) }
        // setupArguments is skipped entirely when the fragment was created without arguments.
        arguments?.let { setupArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(onInitialLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before the presenter is created, so presenter setup can rely on them.
        onBindView(view, savedInstanceState)
        onInitialPresenter(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onSetupEventModel(activity)
    }

    /** Initial **/

    fun setMonoClientConfig(client_secret: String) {
        context?.let {
            val config: MonoClientConfig = MonoClientConfig(it)
            config.setClientConfig(client_secret)
        }
    }

    fun setupMonoSignInButton(view: View, callback: OnMonoSignInCallback) {
        // The button is looked up only once. If the layout has no such id, the field stays null
        // and a later call tries again. Once it is found, later calls do nothing, even with a
        // different view.
        if (monoSignInButton == null) {
            monoSignInButton = view.findViewById(R.id.mono_sign_in_button)
            if (monoSignInButton != null) {
                val signInCallback: MonoSignInCallback = object : MonoSignInCallback {
                    override fun onSignInFail(status: MonoStatus) {
                        callback.onSignInFail(status)
                    }

                    override fun onSignInSuccess(json: JSONObject) {
                        callback.onSignInSuccess(json)
                    }

                    override fun onSignOutFail() {
                        callback.onSignOutFail()
                    }

                    override fun onSignOutSuccess() {
                        callback.onSignOutSuccess()
                    }
                }
                // Each SDK event is passed on to the caller's callback with its status or JSON.
                // The callback is registered on a new client instance for each call.
                context?.let { MonoSignInClient(it) }?.setSignInCallback(signInCallback)
            }
        }
    }

    fun getUserProfileMono(callback: OnGetUserProfileCallback) {
        // The profile result, success JSON or failure status, is handed on unchanged.
        context?.let { MonoService.requestUserProfile(it, object : MonoServiceCallback {
            override fun onFail(status: MonoStatus) {
                callback.onFail(status)
            }

            override fun onSuccess(json: JSONObject) {
                callback.onSuccess(json)
            }
        }) }
    }

    fun signOutBrareVan() {
        // Signs out through a newly created client.
        context?.let { MonoSignInClient(it).signOut() }
    }

    fun alert(message: String, listener: OnAlertCallback) {
        context?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            builder.setIcon(R.mipmap.ic_launcher)
            builder.setTitle(resources.getString(R.string.app_name))
            builder.setMessage(message)
            // Because the dialog cannot be cancelled, it closes only through the single positive
            // button, whose handler receives the dialog.
            builder.setCancelable(false)
            builder.setPositiveButton("ตกลง", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    listener.onSubmit(dialog)
                }
            })
            builder.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so a screen is tracked each time it comes back
        // to the foreground.
        onTrackFirebaseScreenName()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyPresenter()
    }

    /** Abstract & Virtual **/

    abstract fun onInitialLayout(): Int

    abstract fun onBindView(view: View, savedInstanceState: Bundle?)

    /**
     * These hooks are empty by default, so subclasses override only the ones they need.
     */
    open fun onInitialPresenter(activity: FragmentActivity?) {}

    open fun onSetupEventModel(activity: FragmentActivity?) {}

    open fun onDestroyPresenter() {}

    open fun onInitialApplication(activity: FragmentActivity?) {}

    open fun setupArguments(args: Bundle?) {}

    open fun onTrackFirebaseScreenName() {}

    /** Inner Class **/

    interface OnAlertCallback {
        fun onSubmit(dialog: DialogInterface)
    }

    /**
     * Mirrors the four SDK sign-in events, so subclasses do not implement the SDK interface
     * directly.
     */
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

}
