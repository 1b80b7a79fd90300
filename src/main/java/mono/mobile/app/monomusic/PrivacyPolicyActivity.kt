/*
 * Shows the privacy policy as a remote web page inside a WebView, under a toolbar with an up
 * arrow. There is no presenter or event model, so the presenter, event, intent, connection and
 * retry hooks from BaseActivity are empty and the WebView does all the work.
 */
package mono.mobile.app.monomusic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import kotlinx.android.synthetic.main.activity_privacy_policy.*

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.utility.Config

class PrivacyPolicyActivity : BaseActivity() {

    override fun onInitialLayout(): Int {
        return R.layout.activity_privacy_policy
    }

    override fun onInitialPresenter() {

    }

    override fun onSetupEventModel() {

    }

    override fun onInitialSnackBar(): View {
        return container
    }

    override fun onInitialIntentExtras(intent: Intent) {

    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.toolbar_privacy_policy)).setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left).homeAsUp()

        // JavaScript and a WebChromeClient are enabled so the page can run its scripts and its
        // browser-level events are handled.
        policy_content.settings.javaScriptEnabled = true
        // An all-zero ARGB colour is fully transparent, so the layout background shows behind the
        // page.
        policy_content.setBackgroundColor(0x00000000)
        policy_content.webChromeClient = WebChromeClient()
        // Scrollbars are drawn inside the padded area and overlay the content.
        policy_content.scrollBarStyle = WebView.SCROLLBARS_INSIDE_INSET
        // The page is requested over the network each time the view is bound.
        policy_content.loadUrl("https://app-backend.example/policy")
    }

    override fun onInternetConnected() {

    }

    override fun onNoInternetConnection() {

    }

    override fun onRetryClick() {

    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, "${Config.TRACKING_PLATFORM}:PrivacyPolicy", null)
    }

    override fun onDestroyPresenter() {

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The item is asserted non-null. The up arrow acts as back, and the superclass result is
        // still returned.
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newIntent(context: Context?): Intent {
            return Intent(context, PrivacyPolicyActivity::class.java)
        }
    }
}
