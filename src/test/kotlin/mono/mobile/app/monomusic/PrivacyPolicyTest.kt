package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The privacy policy page, opened from the menu tab. */
@RunWith(StandInRunner::class)
class PrivacyPolicyTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    @Test
    fun menuOpensThePrivacyPolicyWhoseWebViewShowsThePolicyPage() {
        device.launch()
        // On a busy machine the splash may still wait for its version check.
        repeat(5) { if (device.activity is SplashActivity) device.settle() }
        listOf("tab 3", "click menu_privacy_policy", "screen", "web").forEach { device.command(it) }
        val page = lines.joinToString("\n")
        assertTrue(page, page.contains("title \"Privacy Policy\"") && page.contains("policy_content WebView url=https://app-backend.example/policy") &&
                page.contains("page https://app-backend.example/policy") && page.contains("We do not sell your data."))
    }
}
