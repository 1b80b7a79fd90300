package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Single search from the main screen's toolbar. */
@RunWith(StandInRunner::class)
class SingleSearchTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    private fun run(vararg commands: String): String {
        lines.clear()
        commands.forEach { device.command(it) }
        return lines.joinToString("\n")
    }

    @Test
    fun searchListsTheMatchingSinglesAndAFoundOnePlays() {
        device.launch()
        // On a busy machine the splash may still wait for its version check.
        repeat(5) { if (device.activity is SplashActivity) device.settle() }
        val found = run("search \"rain\"", "screen")
        assertTrue(found, found.contains("single_search_list RecyclerView (3 items)") && found.contains("[1] City lights are calling | The Rain Band"))
        assertTrue(run("item single_search_list 1", "screen").startsWith("activity PlaybackMusicActivity"))
    }

    @Test
    fun aSearchWithNoMatchShowsNotFoundAndAnEmptyOneStaysOnTheMainScreen() {
        device.launch()
        // On a busy machine the splash may still wait for its version check.
        repeat(5) { if (device.activity is SplashActivity) device.settle() }
        val empty = run("search \"\"", "screen")
        assertTrue(empty, empty.startsWith("activity MainActivity"))
        val none = run("search \"zzzz\"", "screen")
        assertTrue(none, none.contains("single_search_not_found AppCompatTextView \"Song not found\""))
    }
}
