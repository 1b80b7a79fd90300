/*
 * Walks the playlists screen: one scroll pages in more playlists, a playlist lists its songs, a
 * song's option sheet leads to its lyrics and its artist, and tapping a row starts playback. run()
 * clears the log and chains commands, so each assertion sees only the output of its own steps.
 */
package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The playlists with load more, and a playlist's songs, their options and playing. */
@RunWith(StandInRunner::class)
class PlaylistTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    private fun run(vararg commands: String): String {
        lines.clear()
        commands.forEach { device.command(it) }
        return lines.joinToString("\n")
    }

    @Test
    fun playlistsLoadMoreAndAPlaylistShowsItsSongsOptionsLyricsAndArtist() {
        device.launch()
        // On a busy machine the splash may still wait for its version check.
        repeat(5) { if (device.activity is SplashActivity) device.settle() }
        // The first 10 plus 2 more from one scroll make 12 playlists.
        val all = run("click play_list_title", "scroll playlists_list", "screen")
        assertTrue(all, all.contains("playlists_list RecyclerView (12 items)") && all.contains("[11] Sleepy Time"))
        // The second page asks from offset 10.
        assertTrue(run("server").contains("PlaylistAllQuery {\"start\":10,\"limit\":10}"))
        val songs = run("item playlists_list 11", "screen")
        // The playlist's header counts its 3 songs.
        assertTrue(songs, songs.contains("playlists_song_total AppCompatTextView \"เพลง (3)\"") && songs.contains("[0] Under the old mango tree | Seven Lights"))
        val options = run("item playlists_song_list 0 item_more", "screen")
        assertTrue(options, options.contains("more_option_song_name HelvethaicaMediumTextView \"Under the old mango tree\""))
        assertTrue(run("click option_menu_lyrics", "screen").contains("lyrics_song_lyric HelvethaicaTextView \"Under the old mango tree, line 1"))
        // Back closes the lyrics, then the options are opened again to reach the artist.
        val artist = run("back", "item playlists_song_list 0 item_more", "click option_menu_artist", "screen")
        assertTrue(artist, artist.contains("activity ArtistDetailActivity") && artist.contains("artist_name AppCompatTextView \"Seven Lights\""))
        // Two backs return from the artist page to the song list, where tapping row 1 opens the
        // player.
        assertTrue(run("back", "back", "item playlists_song_list 1", "screen").startsWith("activity PlaybackMusicActivity"))
    }
}
