/*
 * Tests the now-playing screen by playing the first new single from home and then reading screen
 * dumps as playback time advances. tap() runs one action, requires it to return null and settles
 * without moving time, so lyric timing depends only on the waitApp calls. The tests cover synced
 * lyrics stopping with a pause, and choosing a song from the queue popup and then opening its
 * lyrics and artist from the options menu.
 */
package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The now-playing screen: synced lyrics, controls, the queue and the song options. */
@RunWith(StandInRunner::class)
class NowPlayingTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    private fun read(what: () -> Unit): String {
        lines.clear()
        what()
        return lines.joinToString("\n")
    }

    private fun screen() = read { device.screen() }

    /**
     * A non-null result is the Device's complaint, and it becomes the failure message.
     */
    private fun tap(what: () -> String?) {
        assertEquals(null, what())
        device.settle(0)
    }

    private fun playFirstNewSingle() {
        device.launch()
        var tries = 0
        // Waits for the home list for at most 20 settles before tapping it.
        while (device.find("new_single_list") == null && tries++ < 20) device.settle()
        tap { device.item("new_single_list", 0, null) }
    }

    @Test
    fun lyricsFollowThePlayingTimeAndStopWithThePause() {
        playFirstNewSingle()
        // The .lrc lines start at 0.5 s, 1.5 s, 2.5 s ...
        assertTrue(screen().contains("playback_lrc_view LrcView \"\""))
        // At 0.7 s only the line starting at 0.5 s has begun.
        device.waitApp(700)
        assertTrue(screen().contains("playback_lrc_view LrcView \"Morning light on the river, line 1\""))
        // At 1.7 s the line starting at 1.5 s is current.
        device.waitApp(1000)
        assertTrue(screen().contains("playback_lrc_view LrcView \"Morning light on the river, line 2\""))
        tap { device.click("playback_play") }
        device.waitApp(2000)
        val paused = screen()
        assertTrue(paused, paused.contains("playback_lrc_view LrcView \"Morning light on the river, line 2\""))
        assertTrue(paused, paused.contains("playback_play AppCompatImageView [ic_controller_playback_play]"))
    }

    @Test
    fun theQueuePlaysTheChosenSongAndTheOptionsShowItsLyricsAndArtist() {
        playFirstNewSingle()
        tap { device.click("playback_playlist") }
        val queue = screen()
        // The queue holds all 10 new singles.
        assertTrue(queue, queue.contains("playback_playlist_list RecyclerView (10 items)"))
        assertTrue(queue, queue.contains("[4] 00:06 | Songs we used to know | Fah Sirin"))
        tap { device.item("playback_playlist_list", 4, null) }
        val chosen = screen()
        // Choosing a queue row closes the popup and plays that song at media id 0004.
        assertTrue(chosen, chosen.contains("layout_pop_up_playlist ConstraintLayout (gone)"))
        assertTrue(chosen, chosen.contains("playback_song_name HelvethaicaMediumTextView \"Songs we used to know\""))
        assertTrue(read { device.media() }.contains("media id=0004_single-5"))
        tap { device.menu("action_menu_more") }
        assertTrue(screen().contains("more_option_song_name HelvethaicaMediumTextView \"Songs we used to know\""))
        tap { device.click("option_menu_lyrics") }
        val lyrics = screen()
        assertTrue(lyrics, lyrics.contains("lyrics_song_lyric HelvethaicaTextView \"Songs we used to know, line 1\nSongs we used to know, line 2"))
        tap { device.menu("action_menu_more") }
        tap { device.click("option_menu_artist") }
        val artist = screen()
        assertTrue(artist, artist.startsWith("activity ArtistDetailActivity"))
        assertTrue(artist, artist.contains("artist_name AppCompatTextView \"Fah Sirin\""))
    }
}
