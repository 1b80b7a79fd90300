/*
 * Checks the home, trending and notifications tabs and the offline snackbar by scripting a Device
 * whose output lines collect in lines. run() clears that log, runs any number of commands in order
 * and returns everything they printed, so a single call can chain navigation with several screen
 * dumps. Each test starts from the main screen after the @Before launch, and "server" reads are
 * used first to drop earlier queries and then to assert on the requests a step made.
 */
package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The home, trending and notifications tabs, and the offline notice. */
@RunWith(StandInRunner::class)
class HomeTabsTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    /**
     * Output from all the given commands comes back as one text, in the order they ran.
     */
    private fun run(vararg commands: String): String {
        lines.clear()
        commands.forEach { device.command(it) }
        return lines.joinToString("\n")
    }

    @Before
    fun start() {
        device.launch()
        // On a busy machine the splash may still wait for its version check.
        repeat(5) { if (device.activity is SplashActivity) device.settle() }
    }

    @Test
    fun homeSectionsAreFilledAndEachAllLinkOpensItsList() {
        val home = run("screen")
        assertTrue(home, home.contains("new_single_list RecyclerView (10 items)") && home.contains("[0] Morning light on the river | Krit Sunthorn"))
        assertTrue(home, home.contains("banners_list ViewPager (7 pages") && home.contains("recommended_artist_list RecyclerView (6 items)"))
        assertTrue(home, home.contains("news_list RecyclerView (2 items)") && home.contains("[0] New album announced"))
        // Each link opens its list screen, and the back after it returns home so the next link can
        // be found.
        for ((link, screen) in listOf("play_list_title" to "PlayListsActivity", "music_video_title" to "MusicVideosActivity",
                "artist_title" to "ArtistsActivity", "news_title" to "NewsActivity")) {
            assertTrue(link, run("click $link", "screen").contains("activity $screen"))
            run("back")
        }
        // One run holds three screen dumps, each taken before its back, so the assertions below
        // can each match a different screen.
        val items = run("item recommended_artist_list 0", "screen", "back", "item news_list 1", "screen", "back",
                "item play_list_list 0", "screen")
        assertTrue(items, items.contains("artist_name AppCompatTextView \"Krit Sunthorn\""))
        assertTrue(items, items.contains("news_title HelvethaicaTextView \"Concert tickets on sale\""))
        assertTrue(items, items.contains("toolbar_playlist_name AppCompatTextView \"Top Hits\""))
    }

    @Test
    fun eachBannerTypeOpensItsTargetAndAMusicBannerFetchesTheSingle() {
        // Drops earlier queries so the final server read covers only the banner taps.
        run("server")
        // Banner 1 is a web link, so the app hands off a VIEW intent instead of opening one of its
        // own screens.
        assertTrue(run("item banners_list 1", "screen").contains("left the app: android.intent.action.VIEW https://music-service.example/promo/new-year"))
        for ((banner, screen) in listOf(2 to "NewsDetailActivity", 3 to "ScheduleDetailActivity", 4 to "MusicVideoDetailActivity",
                5 to "PlaybackMusicActivity", 6 to "ArtistDetailActivity")) {
            // Banners 2 to 6 each open an in-app screen, and back returns to the pager before the
            // next tap.
            assertTrue("banner $banner", run("item banners_list $banner", "screen").startsWith("activity $screen"))
            run("back")
        }
        val asked = run("server")
        // The log spans every banner tap, so it must include the single fetch for the music banner
        // and the profile fetch for the artist banner.
        assertTrue(asked, asked.contains("SingleQuery {\"single_id\":\"single-2\"}") && asked.contains("ArtistProfileQuery {\"artist_id\":\"artist-8\"}"))
    }

    @Test
    fun trendingLoadsMoreOnScrollUntilTheTotalAndAnItemOpensTheClip() {
        // The first page holds 10 items.
        assertTrue(run("tab 1", "screen").contains("trending_list RecyclerView (10 items)"))
        run("server")
        // One scroll adds the 2 remaining items, reaching the total of 12.
        assertTrue(run("scroll trending_list", "screen").contains("trending_list RecyclerView (12 items)"))
        // The second page is asked for with start 10, the count already loaded.
        assertTrue(run("server").contains("TrendingQuery {\"start\":10,\"limit\":10}"))
        run("scroll trending_list")
        // With all 12 loaded, another scroll sends no further trending query.
        assertFalse(run("server").contains("TrendingQuery"))
        // Row 11 is the last item, which came from the second page.
        val clip = run("item trending_list 11", "screen")
        assertTrue(clip, clip.contains("activity ClipDetailActivity") && clip.contains("clip_title HelvethaicaTextView \"Soundcheck 12\""))
        // Two tabs away the pager drops the trending page; coming back, it loads again from the first page.
        run("back", "tab 2", "tab 3", "server")
        val again = run("tab 2", "tab 1", "server", "screen")
        // The reload starts at offset 0, and row 0 is again the first page's first item.
        assertTrue(again, again.contains("TrendingQuery {\"start\":0,\"limit\":10}") && again.contains("[0] Behind the scenes 1"))
    }

    @Test
    fun eachNotificationKindOpensItsTarget() {
        // The notifications tab lists 8 entries.
        assertTrue(run("tab 2", "screen").contains("notification_list RecyclerView (8 items)"))
        run("server")
        for ((row, screen) in listOf(0 to "NewsDetailActivity", 1 to "ScheduleDetailActivity", 2 to "MusicVideoDetailActivity",
                3 to "PlaybackMusicActivity", 4 to "ArtistDetailActivity")) {
            // Rows 0 to 4 cover news, schedule, music video, music and artist, and each opens its
            // own detail screen.
            assertTrue("notification $row", run("item notification_list $row", "screen").startsWith("activity $screen"))
            run("back")
        }
        // Row 5 is a web link and leaves the app the same way banner 1 does.
        assertTrue(run("item notification_list 5", "screen").contains("left the app: android.intent.action.VIEW https://music-service.example/promo/new-year"))
        val asked = run("server")
        assertTrue(asked, asked.contains("NewsDataQuery {\"news_id\":\"news-1\"}") && asked.contains("SingleQuery {\"single_id\":\"single-2\"}"))
        // The schedule notification fetches that artist's schedules for the month and year it
        // carries.
        assertTrue(asked, asked.contains("ArtistSchedulesQuery {\"artist_id\":\"artist-1\",\"month\":\"01\",\"year\":\"2027\"}"))
    }

    @Test
    fun losingTheNetworkShowsTheSnackbarWhoseRetryReloadsAndNetworkOnClearsIt() {
        // Opens a news item and drops its first query, so Retry's request can be seen alone.
        run("item news_list 0", "server")
        val offline = run("network off", "screen")
        assertTrue(offline, offline.contains("snackbar_text AppCompatTextView \"No Internet Connection\"") && offline.contains("\"Retry\""))
        // Retry repeats the request of the screen it was shown on, here news-1.
        assertTrue(run("click \"Retry\"", "server").contains("NewsDataQuery {\"news_id\":\"news-1\"}"))
        // Restoring the network dismisses the snackbar without any tap.
        assertFalse(run("network on", "screen").contains("snackbar_text"))
    }
}
