/*
 * Plays music videos and a clip through the screens that show them, and checks both the screen
 * dumps and the ExoPlayer state behind PlayerView. Lists load in pages: each scroll adds the next
 * page, and an item chosen by index opens a detail screen whose player must reach STATE_READY. Two
 * tests cover failures. In one the music API is stopped mid-list and later restarted on its old
 * port. In the other a notification names a music video that does not exist. Both end in an alert
 * whose button closes the screen.
 */
package mono.mobile.app.monomusic

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import launcher.Device
import launcher.StandInRunner
import launcher.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.musicapi.MusicApiServer

/** Music videos, a video with its artist and related videos, a clip. */
@RunWith(StandInRunner::class)
class VideoTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    private fun screen(): String {
        lines.clear()
        device.screen()
        return lines.joinToString("\n")
    }

    /**
     * Takes the player from the current activity's view with id player_view. The !! fails at once
     * when no activity is current.
     */
    private fun player(): Player = device.activity!!.findViewById<PlayerView>(R.id.player_view).player

    private fun start() {
        device.launch()
        // The first start of a test run can be slow to reach the main screen.
        repeat(3) { if (device.activity !is MainActivity) device.settle() }
    }

    @Test
    fun musicVideosLoadMoreAndAVideoPlaysWithItsArtistAndRelatedVideos() {
        start()
        device.command("click music_video_title")
        // The first page holds 10 videos. One scroll brings the count to 12, so index 11 is the
        // last item.
        assertTrue(screen().contains("music_videos_list RecyclerView (10 items)"))
        device.command("scroll music_videos_list")
        val list = screen()
        assertTrue(list, list.contains("music_videos_list RecyclerView (12 items)") && list.contains("[11] Blue hour (Official MV)"))
        device.command("item music_videos_list 0")
        val detail = screen()
        assertTrue(detail, detail.startsWith("activity MusicVideoDetailActivity"))
        assertTrue(detail, detail.contains("music_video_artist_name HelvethaicaTextView \"Krit Sunthorn\""))
        assertTrue(detail, detail.contains("exo_loading ProgressBar (gone)"))
        assertEquals(Player.STATE_READY, player().playbackState)
        assertTrue(player().playWhenReady)
        // Duration is in milliseconds, so 6000 is six seconds; the same value is expected for the
        // stream types checked further down.
        assertEquals(6000L, player().duration)
        device.command("click music_video_relate_title")
        device.command("scroll music_videos_list")
        val related = screen()
        // The related screen reuses the list id music_videos_list, and after one scroll it holds
        // 11 items.
        assertTrue(related, related.startsWith("activity MusicVideoRelateActivity") && related.contains("music_videos_list RecyclerView (11 items)"))
        device.command("item music_videos_list 0")
        assertTrue(screen().contains("music_video_title HelvethaicaTextView \"Songs we used to know (Official MV)\""))
    }

    @Test
    fun clipFromTheTrendingTabPlaysAndTogglesFullScreen() {
        start()
        device.command("tab 1")
        device.command("item trending_list 0")
        val clip = screen()
        assertTrue(clip, clip.startsWith("activity ClipDetailActivity"))
        assertTrue(clip, clip.contains("clip_title HelvethaicaTextView \"Behind the scenes 1\""))
        assertEquals(Player.STATE_READY, player().playbackState)
        val activity = device.activity!!
        device.command("click exo_fullscreen")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Full screen shows up as a landscape orientation request plus the player view growing to
        // MATCH_PARENT height. This view's id differs from the player_view that player() reads.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById<View>(R.id.playback_video_player_view).layoutParams.height)
        // Back leaves full screen first, then the screen.
        device.command("back")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // assertSame shows that the first back left full screen without finishing the activity.
        assertSame(activity, device.activity)
        device.command("back")
        assertTrue(screen().startsWith("activity MainActivity"))
    }

    @Test
    fun eachStreamTypePlaysThroughItsOwnSource() {
        start()
        device.command("click music_video_title")
        device.command("scroll music_videos_list")
        // Items 9, 10 and 11 stream DASH (.mpd), SmoothStreaming (.ism/Manifest) and an MP4 file; 0 is HLS.
        for (position in 9..11) {
            device.command("item music_videos_list $position")
            // The position is the assertion message, so a failure names the stream type that
            // broke.
            assertEquals("item $position", Player.STATE_READY, player().playbackState)
            assertEquals("item $position", 6000L, player().duration)
            // Back returns to the list so the next position can be chosen.
            device.command("back")
        }
    }

    @Test
    fun followSignedOutShowsTheSignInAlert() {
        start()
        device.command("click music_video_title")
        device.command("item music_videos_list 0")
        device.command("click music_video_artist_follow_button")
        val alert = screen()
        assertTrue(alert, alert.contains("message AppCompatTextView \"Please sign in first.\""))
        assertTrue(alert, alert.contains("music_video_artist_follow_button HelvethaicaMediumTextView \"Follow\""))
    }

    @Test
    fun aMusicVideoPageThatCannotBeLoadedShowsTheConnectionAlertAndCloses() {
        start()
        device.command("click music_video_title")
        // The port is saved so the finally block can restart the music API on the same address,
        // keeping it reachable for later tests even if an assertion fails.
        val port = StandIns.musicApi.port()
        StandIns.musicApi.stop()
        try {
            // The next page is requested from a stopped server, so the load fails and the
            // connection alert appears over the list.
            device.command("scroll music_videos_list")
            val alert = screen()
            assertTrue(alert, alert.startsWith("activity MusicVideosActivity") && alert.contains("Could not connect to the server. Please try again."))
            device.command("click \"ตกลง\"")
            // The alert's button closes the list, and the main screen becomes current again.
            assertTrue(device.activity is MainActivity)
        } finally {
            StandIns.musicApi = MusicApiServer.start(port)
        }
    }

    @Test
    fun unknownMusicVideoFromANotificationShowsItsNotFoundAlertAndCloses() {
        // Launches straight into the app with notification extras. content_id "nope" matches no
        // music video, so the detail screen opens with its not-found alert.
        device.launch(mapOf("prefix" to "OFFICIAL_MV", "content_id" to "nope", "notification_id" to "notification-1"))
        device.settle()
        val alert = screen()
        assertTrue(alert, alert.startsWith("activity MusicVideoDetailActivity"))
        assertTrue(alert, alert.contains("This music video could not be found."))
        device.command("click \"ตกลง\"")
        // Closing the alert finishes the detail screen and leaves no current activity.
        assertEquals(null, device.activity)
    }
}
