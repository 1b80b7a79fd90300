/*
 * Builds SplashActivity under plain Robolectric and checks that its version label reads "Version "
 * followed by the versionName the package manager reports for the app.
 */
package mono.mobile.app.monomusic

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import mono.mobile.app.monomusic.utility.BaseApplication

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun splashShowsTheVersionFromTheManifest() {
        // Confirms that the application Robolectric created is a BaseApplication before the
        // activity is built.
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertEquals("Version $versionName", activity.findViewById<TextView>(R.id.splash_version).text.toString())
    }
}
