/*
 * Follows the splash from launch to wherever its version check leads, reading each screen as text
 * through a buffer that screen clears first. installVersion sets the version the app reports
 * before launch. With none set, the label reads 1.0 and the main screen opens with four tabs. With
 * 0.95 the splash offers Start App, with 0.9 it asks for an update, and with 7.7 the version is
 * not recognised.
 */
package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The splash checks the app's version with the music API and routes by its state. */
@RunWith(StandInRunner::class)
class StartTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    private fun screen(): String {
        lines.clear()
        device.screen()
        return lines.joinToString("\n")
    }

    @Test
    fun activeVersionOpensTheMainScreenWithItsFourTabs() {
        device.launch()
        // Read before any settle, while the splash is still the current screen.
        assertTrue(screen().contains("splash_version HelvethaicaTextView \"Version 1.0\""))
        device.settle()
        val main = screen()
        assertTrue(main, main.startsWith("activity MainActivity"))
        assertTrue(main, main.contains("tabs TabLayout (4 tabs, at 0)"))
    }

    @Test
    fun backOnTheSplashBeforeItsLogoShowsClosesTheApp() {
        device.launch()
        // The logo is due one second after the start: back comes first, then that second passes.
        device.command("back")
        assertEquals(null, device.activity)
    }

    @Test
    fun updateVersionShowsTheUpdateDialogAndCancelClosesTheApp() {
        device.installVersion("0.9")
        device.launch()
        device.settle()
        val dialog = screen()
        assertTrue(dialog, dialog.contains("A new version of the app is available"))
        assertTrue(dialog, dialog.contains("\"Update\"") && dialog.contains("\"Cancel\""))
        device.command("click \"Cancel\"")
        // A null current activity means Cancel closed the app rather than moving on to another
        // screen.
        assertEquals(null, device.activity)
    }

    @Test
    fun warningVersionLetsTheUserStartTheApp() {
        device.installVersion("0.95")
        device.launch()
        device.settle()
        assertTrue(screen().contains("\"Start App\""))
        device.command("click \"Start App\"")
        assertTrue(screen().startsWith("activity MainActivity"))
    }

    @Test
    fun updateOpensTheStore() {
        device.installVersion("0.9")
        device.launch()
        device.settle()
        device.command("click \"Update\"")
        val store = screen()
        // Update leaves the app with a VIEW intent for this package's store page, and the screen
        // dump records that intent.
        assertTrue(store, store.contains("left the app: android.intent.action.VIEW https://play.google.com/store/apps/details?id=mono.mobile.app.monomusic"))
    }

    @Test
    fun unknownVersionShowsTheFetchErrorAlert() {
        device.installVersion("7.7")
        device.launch()
        device.settle()
        val alert = screen()
        assertTrue(alert, alert.contains("This app version is not recognised."))
        // The alert is shown over the splash, which stays the current activity.
        assertTrue(alert, alert.startsWith("activity SplashActivity"))
    }
}
