package com.brarevan.sdk.android.signin

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.brarevan.sdk.android.R
import com.brarevan.sdk.android.status.MonoStatus

class SignInWebViewClient(activity: Activity, dialog: View, private val successHandler: ((jwt: String) -> Unit)?, private val failHandler: ((MonoStatus) -> Unit)?) :
    WebViewClient() {
    private val activity = activity
    private val dialog = dialog
    private val urlRouter = UrlRouter(activity.applicationContext)
    /**
     * Starts true so only the first finished page swaps the loading view for the WebView.
     */
    private var initialized = true

    /**
     * 秀出 sign-in 的 WebView
     * 在會有 Loading 畫面的狀態下被執行，從 Loading 轉成真正的 WebView
     * 移除 Loading View，讓 Dialog 可以重新設定寬高
     * 一次轉場即可，所以由 initialized 控制
     */
    private fun showSignInView() {
        // 只有程式進來時會是 true，其餘為 false，可以避免重複多次設定
        if (initialized) {
            initialized = false
            // The dialog view must be a RelativeLayout, or this cast throws.
            val container = dialog as RelativeLayout
            // 移除 Loading 畫面
            container.removeView(container.findViewById(R.id.loading_view))
            // 讓 Dialog 可以看到網頁的內容
            val webView = dialog.findViewById<WebView>(R.id.wv_sign_in)
            webView.visibility = View.VISIBLE
            val webViewContainer = dialog.findViewById<LinearLayout>(R.id.wv_container)
            webViewContainer.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * 在 Dialog 內的網頁完成載入後的事件
     * 此時需關閉 Loading 畫面
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        showSignInView()
    }

    /**
     * 網頁開始載入時檢查網址，符合登入結果時隱藏 WebView 並回傳資料
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The URL is checked when loading starts, so the result URL is caught before it renders.
        // The WebView is hidden before the success callback runs.
        urlRouter.route(url, {
            val webView = dialog.findViewById<WebView>(R.id.wv_sign_in)
            webView.visibility = View.INVISIBLE
            successHandler?.invoke(it)
        }, {
            failHandler?.invoke(it)
        })
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // On newer API levels this fires for any failed request, not only the main page, so
        // only main-page failures are reported to failHandler.
        if (request?.isForMainFrame == true) {
            failHandler?.invoke(MonoStatus.LOAD_PAGE_SIGN_IN_FAIL)
        }
    }
}
