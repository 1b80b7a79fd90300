/*
 * Shows the sign-in dialog and reports the outcome through callbacks given to showWithCallbacks.
 * onCreate inflates the layout, clears WebView cookies and builds the app-transfer and web-page
 * helpers, all wired to notifySuccess and notifyFailure. The dialog is always built by
 * WebSignInDialog. After the activity is created, the transfer is started if the provider app is
 * installed, and otherwise the sign-in page is loaded. Transfer results come back through
 * onActivityResult. Both result paths end by invoking the stored callback and dismissing the
 * fragment. The activity's orientation is locked from onStart until onDestroy.
 */
package com.brarevan.sdk.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import com.brarevan.sdk.android.R
import com.brarevan.sdk.android.util.SdkUtils
import com.brarevan.sdk.android.signin.SignInWebViewClient
import com.brarevan.sdk.android.signin.TransferResultHandler
import com.brarevan.sdk.android.signin.dialog.SignInTransfer
import com.brarevan.sdk.android.signin.dialog.WebSignInDialog
import com.brarevan.sdk.android.status.MonoStatus

/**
 * This dialog fragment puts up the dialog window for signing in.
 * At first, it checks whether the account app is installed in the device.
 * If the app is installed, it hands sign in to the app, otherwise it does sign in with the web page.
 */
internal class AuthDialogFragment : DialogFragment() {

    private lateinit var appManager: SignInTransfer
    private lateinit var webManager: WebSignInDialog

    private lateinit var handlerResultApp: TransferResultHandler
    private lateinit var handlerResultWeb: SignInWebViewClient

    private lateinit var container: View

    /**
     * Plain fields that are not saved to the Bundle, so a fragment rebuilt by the system has no
     * callbacks, and results then only dismiss it.
     */
    private var onSuccess: ((String?) -> Unit)? = null
    private var onFail: ((MonoStatus) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = this.activity
        container =
            ctx.layoutInflater.inflate(R.layout.dialog, null)

        // Clears cookies for every WebView in the app, so the web sign-in does not pick up an
        // earlier session.
        CookieManager.getInstance().removeAllCookie()

        appManager = SignInTransfer(this)
        handlerResultApp = TransferResultHandler(
            ctx, ::notifySuccess, ::notifyFailure
        )
        webManager = WebSignInDialog(ctx, container)
        handlerResultWeb = SignInWebViewClient(
            ctx, container, ::notifySuccess, ::notifyFailure
        )
    }

    fun buildDialog(
        savedInstanceState: Bundle?
    ): AlertDialog {
        // savedInstanceState is ignored, and this web dialog is built even when sign-in goes
        // through the installed app.
        return webManager.buildDialog(handlerResultWeb)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = buildDialog(savedInstanceState)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The choice is made here, after onCreateDialog, so the dialog already exists on both
        // paths.
        if (SdkUtils.isTransferProviderInstalled(this.activity.applicationContext)) {
            appManager.startTransfer()
        } else {
            webManager.loadSignInPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and matching the request code is left to
        // TransferResultHandler.
        handlerResultApp.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        /**
         * Locks the screen orientation to match the current display rotation.
         */
        this.activity.requestedOrientation = computeOrientation()
    }

    override fun onDestroy() {
        super.onDestroy()
        /**
         * Sets the orientation back to unspecified.
         */
        this.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Maps display rotation to a fixed orientation. ROTATION_90 gives landscape and ROTATION_270
     * gives reverse landscape. ROTATION_0, ROTATION_180 and any exception while reading the
     * display all fall back to portrait, so a device held upside down (180) is locked to normal
     * portrait.
     */
    private fun computeOrientation(): Int {

        var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        try {
            val display = (this.activity.applicationContext.getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager).defaultDisplay
            when (display.rotation) {
                Surface.ROTATION_90 -> {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                Surface.ROTATION_270 -> {
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
        } catch (ignored: Exception) {
        }
        return orientation
    }

    fun showWithCallbacks(
        manager: FragmentManager?,
        tag: String?,
        handlerSuccess: (String?) -> Unit,
        handlerFail: (MonoStatus) -> Unit
    ) {
        // Callbacks are set before show so they are in place before any result can arrive.
        onSuccess = handlerSuccess
        onFail = handlerFail
        show(manager, tag)
    }

    private fun notifySuccess(result: String?) {
        onSuccess?.invoke(result)
        // dismissAllowingStateLoss does not throw if the result arrives after the activity has
        // saved its state.
        dismissAllowingStateLoss()
    }

    private fun notifyFailure(status: MonoStatus) {
        onFail?.invoke(status)
        dismissAllowingStateLoss()
    }
}
