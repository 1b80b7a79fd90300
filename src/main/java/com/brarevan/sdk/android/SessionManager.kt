/*
 * Runs the sign-in flow behind a bound view. A click signs out when a session exists, otherwise it
 * shows the auth dialog if the network is up. The dialog's token is exchanged, the user profile is
 * fetched, and results go to the registered callback while the handler learns the new login state.
 * Buttons and clients reach this state only through obtain.
 */
package com.brarevan.sdk.android

import android.annotation.SuppressLint
import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.support.v7.widget.TintContextWrapper
import android.view.View
import com.brarevan.sdk.android.dialog.AuthDialogFragment
import com.brarevan.sdk.android.dialog.DialogLoading
import com.brarevan.sdk.android.d.MetaModel
import com.brarevan.sdk.android.network.ApiRequester
import com.brarevan.sdk.android.network.AuthCodeExchanger
import com.brarevan.sdk.android.service.MonoService
import com.brarevan.sdk.android.service.MonoServiceCallback
import com.brarevan.sdk.android.session.SessionManager as Session
import com.brarevan.sdk.android.status.MonoStatus
import com.brarevan.sdk.android.util.SdkLog
import com.brarevan.sdk.android.util.SdkUtils
import org.json.JSONObject

/**
 * A single instance per process. Each obtain replaces the context, and the latest callback,
 * handler and FragmentManager replace earlier ones, until the bound button leaves its screen.
 */
class SessionManager private constructor(private var context: Context) {
    /**
     * The session is built from the application context, so it outlives any Activity later passed
     * to obtain.
     */
    private val session: Session = Session(context.applicationContext)
    /**
     * One dialog instance serves every sign-in; showLoginFragment checks isAdded so the same
     * instance is not shown twice.
     */
    private val progressDialog: AuthDialogFragment = AuthDialogFragment()
    private val loadingState: DialogLoading = DialogLoading.getInstance()
    private var callback: MonoSignInCallback? = null
    private var fragmentManager: FragmentManager? = null
    private var boundButton: View? = null

    private var signInHandler: ((Boolean) -> Unit)? = null

    val isLogged: Boolean
        get() = session.hasSession()

    fun notifyLoginState() {
        signInHandler?.invoke(isLogged)
    }

    init {
        progressDialog.setCancelable(true)
    }

    private fun signInWithToken(authToken: String?) {
        // A null token from the dialog reports SIGN_IN_RESPONSE_EMPTY without showing the loading
        // state.
        if (authToken != null) {
            loadingState.show(context)
            // Two steps in order: the token is exchanged first, and the profile is requested only
            // after the exchange succeeds.
            AuthCodeExchanger.exchangeAuthCode(context, authToken, object :
                    ApiRequester.StatusCallback {
                override fun onSuccess(response: String) {
                    MonoService.requestUserProfile(context, object : MonoServiceCallback {
                        override fun onSuccess(json: JSONObject) {
                            // The session is read with !!, so the exchange must have stored a
                            // session before this runs. The token is added to the profile JSON
                            // under the MetaModel access-token key.
                            json.put(MetaModel.getAccessTokenKey(), session.session!!.toAllModel().token)
                            reportSuccess(json)
                            // The loading state is dismissed on each branch after it was shown:
                            // profile success, profile failure and exchange failure.
                            loadingState.dismiss()
                            signInHandler?.invoke(true)
                        }

                        override fun onFail(status: MonoStatus) {
                            reportFailure(status)
                            loadingState.dismiss()
                        }
                    })
                }

                // A failed exchange reports its status, and the profile is never requested.
                override fun onStatus(status: MonoStatus) {
                    reportFailure(status)
                    loadingState.dismiss()
                }
            })
        } else {
            reportFailure(MonoStatus.SIGN_IN_RESPONSE_EMPTY)
        }
    }

    private fun showLoginFragment() {
        try {
            if (progressDialog.isAdded) return
            // The first lambda receives the token from the dialog, the second a failure status;
            // the dialog goes in under the tag "fragment".
            progressDialog.showWithCallbacks(
                    fragmentManager,
                    "fragment",
                    { signInWithToken(it) },
                    { reportFailure(it) }
            )
        } catch (e: Exception) {
            // Any exception while showing the dialog is reported as LOAD_PAGE_SIGN_IN_FAIL.
            reportFailure(MonoStatus.LOAD_PAGE_SIGN_IN_FAIL)
        }
    }

    private fun checkAndSignIn() {
        // The same click toggles: with a session it signs out without checking the network.
        if (isLogged) {
            signOut()
        } else if (SdkUtils.isNetworkAvailable(context)) {
            showLoginFragment()
        } else {
            // An offline click reports NO_INTERNET_CONNECTION straight to the callback.
            callback?.onSignInFail(MonoStatus.NO_INTERNET_CONNECTION)
        }
    }

    private fun performSignOut() {
        // The callback hears of success before the session is cleared, so isLogged is still true
        // inside onSignOutSuccess.
        callback?.onSignOutSuccess()
        session.clearSession()
        signInHandler?.invoke(false)
    }

    fun signOut() {
        performSignOut()
    }

    fun bindCustomButton(v: View?) {
        if (v != null) {
            // A TintContextWrapper is unwrapped to reach the Activity underneath.
            val context: Context = if (v.context is TintContextWrapper) {
                (v.context as TintContextWrapper).baseContext
            } else {
                v.context
            }

            if (context !is Activity) {
                SdkLog.throwError("${v.javaClass.name} the argument cannot cast be Activity")
            }

            // The Activity's FragmentManager is kept for showing the auth dialog; a later bind
            // replaces it.
            fragmentManager = (context as Activity).fragmentManager
            boundButton = v
            // This replaces any click listener the view already had.
            v.setOnClickListener(View.OnClickListener {
                checkAndSignIn()
            })
        }
    }

    /**
     * The button's screen is gone: its Activity, FragmentManager, handler and callback are let go,
     * unless a newer button has been bound since.
     */
    fun unbindCustomButton(v: View) {
        // Identity check: only the currently bound view clears the state, so an older button
        // detaching after a newer one was bound changes nothing.
        if (boundButton !== v) return
        boundButton = null
        fragmentManager = null
        signInHandler = null
        callback = null
        context = context.applicationContext
    }

    fun setSignInCallback(callback: MonoSignInCallback) {
        this.callback = callback
    }

    fun setSignInHandler(handler: (Boolean) -> Unit) {
        this.signInHandler = handler
    }

    private fun reportFailure(status: MonoStatus) {
        callback?.onSignInFail(status)
    }

    private fun reportSuccess(data: JSONObject) {
        callback?.onSignInSuccess(data)
    }

    /* ----------------------- Static instance  -------------------- */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: SessionManager? = null

        @Synchronized
        fun obtain(context: Context): SessionManager {
            // The first call fixes the session's application context; later calls only swap the
            // context used for the loading state, network checks and requests.
            if (instance == null) {
                instance = SessionManager(context)
            } else {
                instance!!.context = context
            }

            return instance as SessionManager
        }
    }
}
