/*
 * Drives the app through its artist screens with a scripted Device and checks the text it prints.
 * Every line the Device emits is appended to lines, so each check clears that log, runs commands
 * and then reads only the new output; screen() wraps this for a single screen dump. The tests
 * cover the paged artists list with its gender filters and search, an artist's page and the
 * screens it links to, following while signed in and signed out, and a notification that names an
 * unknown artist.
 */
package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Following, the artists list and search, an artist's pages. */
@RunWith(StandInRunner::class)
class ArtistsTest {
    /**
     * Shared output log: the Device lambda appends here, and helpers clear it before a read so
     * that assertions never see output from earlier commands.
     */
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    /**
     * Clearing first makes the returned text hold only this dump, not whatever earlier commands
     * printed.
     */
    private fun screen(): String {
        lines.clear()
        device.screen()
        return lines.joinToString("\n")
    }

    private fun start() {
        device.launch()
        // The first start of a test run can be slow to reach the main screen.
        repeat(3) { if (device.activity !is MainActivity) device.settle() }
    }

    @Test
    fun artistsListLoadsMoreFiltersByGenderAndSearches() {
        start()
        lines.clear()
        // Reads the server log once so that queries made while reaching home are left behind; the
        // next server read then holds only the pages requested by the artists list.
        device.server()
        device.command("click artist_title")
        device.command("scroll artists_list")
        val all = screen()
        // One scroll yields 18 rows: the list asked for two pages of 15 (start 0, then start 15),
        // and the second page returned 3 rows.
        assertTrue(all, all.contains("artists_list RecyclerView (18 items)") && all.contains("[17] Night Market Trio"))
        // Takes the title after each "[n] " label and requires 18 distinct titles, so the second
        // page did not repeat any artist from the first.
        assertEquals(18, Regex("\\[\\d+] (.*)").findAll(all).map { it.groupValues[1] }.distinct().count())
        lines.clear()
        device.server()
        assertTrue(lines.toString(), lines.containsAll(listOf("music api: ArtistAllQuery {\"start\":0,\"limit\":15}",
                "music api: ArtistAllQuery {\"start\":15,\"limit\":15}")))
        // The female filter leaves 6 rows, and no male artist such as Krit may remain.
        device.command("menu action_menu_filter_female")
        val female = screen()
        assertTrue(female, female.contains("artists_list RecyclerView (6 items)") && female.contains("[0] Ploy Chompoo") && !female.contains("Krit"))
        device.command("menu action_menu_filter_group")
        val group = screen()
        assertTrue(group, group.contains("artists_list RecyclerView (5 items)") && group.contains("[0] The Rain Band"))
        device.command("menu action_menu_filter_total")
        // After switching back to the total filter, a scroll is needed to page in all 18 rows
        // again.
        device.command("scroll artists_list")
        assertTrue(screen().contains("artists_list RecyclerView (18 items)"))
        device.command("search Ploy")
        val found = screen()
        // Searching opens a separate activity whose own list holds the single match.
        assertTrue(found, found.startsWith("activity ArtistSearchActivity") && found.contains("artist_search_list RecyclerView (1 items)"))
        device.command("item artist_search_list 0")
        assertTrue(screen().contains("artist_name AppCompatTextView \"Ploy Chompoo\""))
    }

    @Test
    fun artistPageShowsProfileSinglesVideosAndClipsAndOpensEach() {
        start()
        device.command("item recommended_artist_list 0")
        val artist = screen()
        assertTrue(artist, artist.startsWith("activity ArtistDetailActivity") && artist.contains("artist_name AppCompatTextView \"Krit Sunthorn\""))
        // Each section header shows its count in parentheses; the totals with ">>" are the ones
        // clicked later to open the full lists.
        assertTrue(artist, artist.contains("\"เพลง (3)\"") && artist.contains("\"มิวสิควิดีโอ (3)  >>\"") && artist.contains("\"วิดีโออื่นๆ (3)  >>\""))
        // The extra word taps the item_more child view of row 0 rather than the row, which opens
        // the song's option sheet.
        device.command("item artist_song_preview_list 0 item_more")
        device.command("click option_menu_lyrics")
        assertTrue(screen().contains("Morning light on the river, line 1\nMorning light on the river, line 2"))
        device.command("back")
        device.command("click artist_profile_more")
        assertTrue(screen().startsWith("activity ArtistProfileActivity"))
        device.command("back")
        device.command("click artist_music_video_total")
        val videos = screen()
        assertTrue(videos, videos.startsWith("activity ArtistMusicVideosActivity") && videos.contains("[2] Count the stars with me (Official MV)"))
        device.command("back")
        device.command("click artist_video_total")
        val clips = screen()
        assertTrue(clips, clips.startsWith("activity ArtistVideosActivity") && clips.contains("[2] Interview 8"))
        device.command("back")
        // Opens the full song list, which holds the same 3 singles counted in the header.
        device.command("click artist_song_total")
        assertTrue(screen().contains("song_list RecyclerView (3 items)"))
        // The single is handed to the player screen under the library's media id of its row.
        device.command("item song_list 1")
        // The `!!` fails the test outright if no activity is in front after the tap.
        val playing = device.activity!!
        assertEquals("PlaybackMusicActivity", playing.javaClass.simpleName)
        // Scans every extra instead of one known key, so only the value matters: 0001_single-7
        // means row 1 of the list holding single-7.
        assertTrue(playing.intent.extras!!.keySet().any { playing.intent.extras!!.get(it) == "0001_single-7" })
    }

    @Test
    fun followAndUnfollowSignedInChangeTheFollowList() {
        // user-2 follows no one; the token is stored as LoginActivity stores it after a sign-in.
        device.signedIn("token-user-2")
        start()
        device.command("tab 3")
        device.command("click menu_follow")
        // An empty follow list is hidden (gone), not shown with zero rows.
        assertTrue(screen().contains("follow_list RecyclerView (gone)"))
        device.command("back")
        device.command("tab 0")
        device.command("item recommended_artist_list 0")
        device.command("click artist_follow_button")
        assertTrue(screen().contains("artist_follow_button AppCompatTextView \"Following\""))
        device.command("back")
        device.command("tab 3")
        device.command("click menu_follow")
        val following = screen()
        // After one follow, the list holds exactly that artist.
        assertTrue(following, following.contains("follow_list RecyclerView (1 items)") && following.contains("[0] Krit Sunthorn"))
        // The music video screen shows the same state and unfollows.
        device.command("item follow_list 0")
        device.command("item artist_music_video_list 0")
        // The music video screen reads the same follow state, so it already shows Following.
        assertTrue(screen().contains("music_video_artist_follow_button HelvethaicaMediumTextView \"Following\""))
        device.command("click music_video_artist_follow_button")
        assertTrue(screen().contains("music_video_artist_follow_button HelvethaicaMediumTextView \"Follow\""))
        device.command("back")
        // Back on the artist page, the button reflects the unfollow made on the other screen.
        assertTrue(screen().contains("artist_follow_button AppCompatTextView \"Follow\""))
        device.command("back")
        // With no follows left, the empty-state text appears; the check stops at the opening
        // quote, so any wording passes.
        assertTrue(screen().contains("follow_no_follow AppCompatTextView \""))
    }

    @Test
    fun followSignedOutShowsTheSignInAlert() {
        start()
        device.command("item recommended_artist_list 0")
        device.command("click artist_follow_button")
        val alert = screen()
        assertTrue(alert, alert.contains("message AppCompatTextView \"Please sign in first.\""))
        // The signed-out tap only raises the alert; the follow state is left unchanged.
        assertTrue(alert, alert.contains("artist_follow_button AppCompatTextView \"Follow\""))
    }

    @Test
    fun unknownArtistFromANotificationShowsItsNotFoundAlertAndCloses() {
        // Launch extras in the notification's form send the app straight to the artist page with
        // the id "nope".
        device.launch(mapOf("prefix" to "ARTIST", "content_id" to "nope", "notification_id" to "notification-1"))
        device.settle()
        val alert = screen()
        assertTrue(alert, alert.startsWith("activity ArtistDetailActivity"))
        assertTrue(alert, alert.contains("This artist could not be found."))
        device.command("click \"ตกลง\"")
        // After the alert is dismissed, no activity remains, because the notification opened the
        // artist page alone.
        assertEquals(null, device.activity)
    }
}
