/*
 * Builds the AlertDialog that hosts the web sign-in page and loads that page into its WebView.
 * buildDialog sizes the container, attaches the given SignInWebViewClient and enables JavaScript.
 * loadSignInPage then loads the configured URL and overlays a loading view, or shows an error page
 * when no client configuration exists. The view passed in must be a RelativeLayout that holds
 * wv_container and wv_sign_in.
 */
package com.brarevan.sdk.android.signin.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.brarevan.sdk.android.R
import com.brarevan.sdk.android.auth.AuthManager
import com.brarevan.sdk.android.signin.SignInWebViewClient
import com.brarevan.sdk.android.util.SdkUtils

class WebSignInDialog(
    private val activity: Activity,
    private val dialog: View
) {

    /**
     * Removes any child with id loading_view, then inflates a new layout with no parent and gives
     * it full-size, centred RelativeLayout params so it covers the dialog.
     */
    private fun createLoadingView(): LinearLayout {
        val layout = dialog as RelativeLayout
        val v = layout.findViewById<View>(R.id.loading_view)
        layout.removeView(v)

        return (activity.layoutInflater.inflate(R.layout.dialog_loading, null) as LinearLayout).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
        }
    }

    fun buildDialog(handlerResultWeb: SignInWebViewClient): AlertDialog {
        val builder = AlertDialog.Builder(activity)

        // Screen size in pixels; only the height is used.
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        // The web view container takes the full screen height
        val wrapperLayout = dialog.findViewById<LinearLayout>(R.id.wv_container)
        wrapperLayout.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                size.y
            )

        dialog.findViewById<WebView>(R.id.wv_sign_in).webViewClient = handlerResultWeb
        dialog.findViewById<WebView>(R.id.wv_sign_in).settings.javaScriptEnabled = true

        builder.setView(dialog)
        val alertDialog = builder.create()
        // Lets the keyboard shrink the window so form fields in the page stay reachable.
        alertDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return alertDialog
    }

    fun loadSignInPage() {
        val signInUrl = SdkUtils.readConfigValues(
            activity.applicationContext,
            "path-api",
            "apiSignIn"
        )

        // Without a client configuration only an error page can be shown
        if (AuthManager(activity).config == null) {
            dialog.findViewById<WebView>(R.id.wv_sign_in)
                .loadDataWithBaseURL(
                    null,
                    SdkUtils.getAuthFailedPage(),
                    "text/html",
                    "UTF-8",
                    null
                )
            return
        }

        // The config's tokenType and the callback value fill the two %s slots of the sign-in URL
        // template, in that order.
        val authFlow = AuthManager(activity).config!!.toAllModel().tokenType
        val callback = SdkUtils.readConfigValues(
            activity.applicationContext,
            "path-api", "apiCallback", "apiQueryCallback"
        )
        val url = String.format(signInUrl, authFlow, callback)
        dialog.findViewById<WebView>(R.id.wv_sign_in).loadUrl(url)

        // Added only on the configured path, after loading starts; the error page gets no overlay.
        val loadingLayout = createLoadingView()
        (dialog as RelativeLayout).addView(loadingLayout)
    }
}
