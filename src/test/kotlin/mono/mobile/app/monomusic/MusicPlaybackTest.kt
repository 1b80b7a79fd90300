/*
 * Checks that the music service plays the queue a screen hands it, updating its notification, the
 * server tracking calls and the mini player. read() clears the output log, runs one Device call
 * and returns what it printed; media(), server() and screen() are the three views the tests
 * compare. tap() performs one user action and settles without letting time pass, so playback time
 * moves only through the explicit waitApp calls. Each test first reaches home and drops the
 * startup queries, so later server reads hold only playback traffic.
 */
package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The music service plays the queue a screen hands it, with its notification, tracking and mini player. */
@RunWith(StandInRunner::class)
class MusicPlaybackTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    /**
     * Clearing before the call keeps output from earlier steps out of the returned text.
     */
    private fun read(what: () -> Unit): String {
        lines.clear()
        what()
        return lines.joinToString("\n")
    }

    private fun media() = read { device.media() }
    private fun server() = read { device.server() }
    private fun screen() = read { device.screen() }

    /** Does what the user does, then lets the app answer without letting time pass. */
    private fun tap(what: () -> String?) {
        // Every action must return null; any other returned text becomes the assertion failure.
        assertEquals(null, what())
        device.settle(0)
    }

    private fun startAtHome() {
        device.launch()
        var tries = 0
        // Settles at most 20 times until the new singles list exists, since tries is checked from
        // 0 up to 19.
        while (device.find("new_single_list") == null && tries++ < 20) device.settle()
        server()
    }

    /** The id that the stand-in returned for the last SingleStartPlay of this log. */
    private fun playId(log: String) = Regex("SingleStartPlay .*\"id\":\"([^\"]+)\"").findAll(log).last().groupValues[1]

    @Test
    fun aNewSingleFromHomePlaysWithItsNotificationIsTrackedAndGoesOnToTheNext() {
        startAtHome()
        // Row 1 of the new singles becomes queue position 0001 with single-2.
        tap { device.item("new_single_list", 1, null) }
        val playing = media()
        assertTrue(playing, playing.contains("media id=0001_single-2 title=\"Walking home in the rain\" artist=\"Ploy Chompoo\""))
        assertTrue(playing, playing.contains("state=playing"))
        assertTrue(playing, playing.contains("notification \"Walking home in the rain\" \"Ploy Chompoo\" actions=Previous,Pause,Next"))
        val started = server()
        assertTrue(started, started.contains("SingleQuery {\"single_id\":\"single-2\"}"))
        // A play started outside a playlist sends an empty playlist_id, along with the device id
        // and platform.
        assertTrue(started, started.contains("SingleStartPlay {\"single_id\":\"single-2\",\"playlist_id\":\"\",\"uid\":\"${Device.DEVICE_ID}\",\"platform\":\"android\"}"))
        // The song is 5 s long; at its end the play is closed and the queue goes on.
        device.waitApp(5200)
        val ended = server()
        // The end call must carry the id that the server returned for the matching start.
        assertTrue(ended, ended.contains("SingleEndPlay {\"single_play_id\":\"${playId(started)}\"}"))
        // The queue moves on to row 2, single-3, which is media id 0002.
        assertTrue(ended, ended.contains("SingleStartPlay {\"single_id\":\"single-3\""))
        assertTrue(media().contains("media id=0002_single-3 title=\"City lights are calling\""))
    }

    @Test
    fun aMusicNotificationPlaysAndTheMiniPlayerFollowsAndOpensTheNowPlayingScreen() {
        startAtHome()
        tap { device.tab(2) }
        // Row 3 is the music notification; its queue starts with the song, so the media id is
        // 0000_single-2.
        tap { device.item("notification_list", 3, null) }
        assertTrue(server().contains("SingleQuery {\"single_id\":\"single-2\"}"))
        assertTrue(media().contains("media id=0000_single-2 title=\"Walking home in the rain\""))
        tap { device.back(); null }
        val bar = screen()
        assertTrue(bar, bar.startsWith("activity MainActivity"))
        assertTrue(bar, bar.contains("playback_song_name HelvethaicaMediumTextView \"Walking home in the rain\""))
        // The mini player shows this icon while the song plays; after the pause it switches to
        // ic_pause_animatable.
        assertTrue(bar, bar.contains("playback_play_pause AppCompatImageView [ic_play_animatable]"))
        tap { device.click("playback_play_pause") }
        val paused = media()
        assertTrue(paused, paused.contains("state=paused"))
        // The notification swaps its Pause action for Play when paused.
        assertTrue(paused, paused.contains("actions=Previous,Play,Next"))
        assertTrue(screen().contains("playback_play_pause AppCompatImageView [ic_pause_animatable]"))
        tap { device.click("playback_container") }
        val nowPlaying = screen()
        assertTrue(nowPlaying, nowPlaying.startsWith("activity PlaybackMusicActivity"))
        assertTrue(nowPlaying, nowPlaying.contains("playback_song_name HelvethaicaMediumTextView \"Walking home in the rain\""))
        assertTrue(nowPlaying, nowPlaying.contains("playback_play AppCompatImageView [ic_controller_playback_play]"))
    }

    /** The media id is "<position>_<single id>": single-1 is not single-10, whose id starts the same. */
    @Test
    fun nextWrapsAtTheEndAndPreviousStaysAtTheStart() {
        startAtHome()
        // Row 9 is the last of the 10 new singles.
        tap { device.item("new_single_list", 9, null) }
        assertTrue(media().contains("media id=0009_single-10 title=\"Slow dance in the kitchen\""))
        // Next from the last position wraps back to position 0000.
        tap { device.click("playback_next") }
        assertTrue(media().contains("media id=0000_single-1 title=\"Morning light on the river\""))
        // One second of play makes the later position check show a restart rather than a song that
        // had not started.
        device.waitApp(1000)
        tap { device.click("playback_prev") }
        val first = media()
        assertTrue(first, first.contains("media id=0000_single-1 title=\"Morning light on the river\""))
        // Previous on the first song keeps it and seeks back to near its start, below 500 ms after
        // about 1000 ms of play.
        assertTrue(first, Regex("position=(\\d+)").find(first)!!.groupValues[1].toInt() < 500)
    }

    @Test
    fun repeatOffPlaysTheSameSongAgain() {
        startAtHome()
        tap { device.item("new_single_list", 2, null) }
        // One tap moves the repeat button to its repeat_once icon.
        tap { device.click("playback_repeatable") }
        assertTrue(screen().contains("playback_repeatable AppCompatImageView [ic_controller_playback_repeat_once]"))
        val started = server()
        // 4.2 s of play ends this song, after which a new start is logged for the same single-3 at
        // position 0002.
        device.waitApp(4200)
        val again = server()
        assertTrue(again, again.contains("SingleEndPlay {\"single_play_id\":\"${playId(started)}\"}"))
        assertTrue(again, again.contains("SingleStartPlay {\"single_id\":\"single-3\""))
        assertTrue(media().contains("media id=0002_single-3 title=\"City lights are calling\""))
    }

    /** Shuffle plays the queue in the order the queue list shows; a playlist's id goes with every start. */
    @Test
    fun shuffledPlaylistGoesInTheShownOrderWithItsPlaylistId() {
        startAtHome()
        tap { device.item("play_list_list", 1, null) }
        tap { device.item("playlists_song_list", 0, null) }
        // A song started from a playlist sends that playlist's id with its start.
        assertTrue(server().contains("SingleStartPlay {\"single_id\":\"single-4\",\"playlist_id\":\"playlist-2\""))
        tap { device.click("playback_shuffle") }
        tap { device.click("playback_playlist") }
        // Pulls each title out of the queue rows "[n] mm:ss | title |"; the single-digit label
        // fits this 5-song queue.
        val queue = Regex("\\[\\d] \\d\\d:\\d\\d \\| (.+?) \\|").findAll(screen()).map { it.groupValues[1] }.toList()
        assertEquals(5, queue.size)
        val at = queue.indexOf("Hold on to the night")
        tap { device.click("playback_next") }
        val next = media()
        // Next follows the shown order and wraps: if the song sat at 4, the next is queue[0].
        assertTrue(next, next.contains("title=\"${queue[(at + 1) % queue.size]}\""))
        // The "000" prefix with one digit is correct only while the position stays below 10.
        assertTrue(next, next.contains("media id=000${(at + 1) % queue.size}_"))
        // The playlist id is sent again with the next start.
        assertTrue(server().contains("\"playlist_id\":\"playlist-2\""))
    }
}
