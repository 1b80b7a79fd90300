/*
 * Drives the app through a Device that hands each printed line to a callback, which collects the
 * lines in a list. run clears that list, sends one command and returns what it printed. The first
 * test feeds a new push token and then checks it in shared preferences and in the server log. The
 * second sends one notification per prefix and checks the screen it opens and the view report sent
 * for it. Each server read whose result is thrown away empties the log, so the next read holds
 * only the calls made after it.
 */
package mono.mobile.app.monomusic

import android.content.Context
import launcher.Device
import launcher.StandInRunner
import mono.mobile.app.monomusic.utility.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A new push token is stored and registered; a tapped notification is reported and opens its screen. */
@RunWith(StandInRunner::class)
class PushTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    /** The app from its start up to the main screen (a cold start may take more than one settling). */
    private fun start() {
        device.launch()
        // Settles at most five times, and skips the remaining settles once MainActivity is
        // current, so a quick start costs no extra settling.
        repeat(5) { if (device.activity !is MainActivity) device.settle() }
    }

    private fun run(command: String): String {
        lines.clear()
        device.command(command)
        return lines.joinToString("\n")
    }

    @Test
    fun aNewTokenIsStoredAndTheMainScreenRegistersIt() {
        start()
        run("server")
        device.command("token fcm-token-1")
        val prefs = device.app.getSharedPreferences(Config.SHARED_PREF, Context.MODE_PRIVATE)
        assertEquals("fcm-token-1", prefs.getString(Config.FCM_TOKEN, null))
        val log = run("server")
        assertTrue(log, log.contains("NotificationRegister {\"platform\":\"android\",\"uid\":\"${Device.DEVICE_ID}\",\"fcm_token\":\"fcm-token-1\",\"active\":true}"))
    }

    @Test
    fun eachPrefixOpensItsScreenAndTheViewIsReported() {
        start()
        val routes = listOf(
                "prefix=NEWS notification_id=notification-1 content_id=news-1" to "NewsDetailActivity",
                "prefix=ARTIST notification_id=notification-5 content_id=artist-8" to "ArtistDetailActivity",
                "prefix=ARTIST_SCHEDULE notification_id=notification-2 content_id=schedule-8 artist_id=artist-1 month=01 year=2027"
                        to "ScheduleDetailActivity",
                "prefix=OFFICIAL_MV notification_id=notification-3 content_id=mv-1" to "MusicVideoDetailActivity",
                "prefix=MUSIC notification_id=notification-4 content_id=single-2" to "MainActivity",
                "prefix=LINK notification_id=notification-6" to "MainActivity")
        for ((extras, screen) in routes) {
            run("server")
            device.command("notify $extras")
            assertEquals(extras, "activity $screen", run("screen").lines().first())
            // For the NEWS extras, substringAfter leaves "notification-1 content_id=news-1" and
            // substringBefore gives notification-1. For LINK nothing follows the id, so
            // substringBefore finds no space and keeps notification-6 whole.
            val id = extras.substringAfter("notification_id=").substringBefore(" ")
            val log = run("server")
            assertTrue(log, log.contains("NotificationView {\"uid\":\"${Device.DEVICE_ID}\",\"notification_id\":\"$id\",\"platform\":\"android\"}"))
        }
    }
}
