package mono.mobile.app.monomusic

import android.provider.Settings
import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The news list with load more, and a news item's detail with its HTML and share. */
@RunWith(StandInRunner::class)
class NewsTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    private fun run(vararg commands: String): String {
        lines.clear()
        commands.forEach { device.command(it) }
        return lines.joinToString("\n")
    }

    @Test
    fun newsListLoadsMoreUntilTheTotalAndAnItemShowsItsContentAndShares() {
        device.launch()
        // On a busy machine the splash may still wait for its version check.
        repeat(5) { if (device.activity is SplashActivity) device.settle() }
        assertTrue(run("click news_title", "screen").contains("news_list RecyclerView (10 items)"))
        run("server")
        assertTrue(run("scroll news_list", "screen").contains("[11] Radio chart of the week | 03 ต.ค. 2569"))
        assertTrue(run("server").contains("NewsAllQuery {\"start\":10,\"limit\":10}"))
        run("scroll news_list")
        assertFalse(run("server").contains("NewsAllQuery"))
        val detail = run("item news_list 11", "screen")
        assertTrue(detail, detail.contains("news_title HelvethaicaTextView \"Radio chart of the week\""))
        assertTrue(detail, detail.contains("text \"Radio chart of the week Radio chart of the week: the full story of news item 12."))
        assertTrue(run("menu action_menu_share", "screen").contains(
                "left the app: android.intent.action.SEND text/plain android.intent.extra.TEXT=https://music-service.example/news/news-12"))
    }

    @Test
    fun anUnknownNewsIdShowsTheNotFoundAlertThatClosesTheScreen() {
        // The device's own id, which the splash reads before it routes a notification.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "3f9a6c2e8b1d4075")
        device.launch(mapOf("prefix" to "NEWS", "content_id" to "news-99", "notification_id" to "notification-1"))
        // On a busy machine the splash may still wait for its version check.
        repeat(5) { if (device.activity is SplashActivity) device.settle() }
        val alert = run("screen")
        assertTrue(alert, alert.startsWith("activity NewsDetailActivity") && alert.contains("This news item could not be found."))
        run("click \"ตกลง\"")
        // The notification opened the item alone, so closing it leaves the app.
        assertEquals(null, device.activity)
    }
}
