/*
 * Opens the schedule list from the menu on tab 3 and checks its month headers, then opens single
 * artists' months and checks their day headers, rows and the query sent to the music API. Screens
 * are read as text dumps: each list reports its item count, rows print as "[index] time | title",
 * and a headers line joins the section titles with " | ". A notification for a month with no
 * events must still open the detail screen, with an empty list.
 */
package mono.mobile.app.monomusic

import launcher.Device
import launcher.StandInRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The schedules by month from the menu, and an artist's month by day. */
@RunWith(StandInRunner::class)
class ScheduleTest {
    private val lines = ArrayList<String>()
    private val device = Device { lines.add(it) }

    /** The app from its start up to the main screen (a cold start may take more than one settling). */
    private fun start() {
        device.launch()
        repeat(5) { if (device.activity !is MainActivity) device.settle() }
    }

    private fun run(command: String): String {
        lines.clear()
        device.command(command)
        return lines.joinToString("\n")
    }

    /**
     * Picks the first line whose trimmed text begins with "headers ". first throws
     * NoSuchElementException when the dump has no such line, so a screen without sections fails
     * the test here.
     */
    private fun headers(screen: String) = screen.lines().first { it.trim().startsWith("headers ") }.trim()

    private fun openSchedules() {
        start()
        device.command("tab 3")
        device.command("click menu_schedule")
    }

    @Test
    fun theMenuOpensTheSchedulesAndAnArtistsMonth() {
        openSchedules()
        val all = run("screen")
        assertTrue(all, all.startsWith("activity ScheduleArtistsActivity"))
        assertTrue(all, all.contains("schedule_artists_list RecyclerView (14 items)"))
        // Item 7 is artist-1's January 2027, as the ArtistSchedulesQuery checked below shows. Its
        // two events fall on different days, so they give two headers.
        device.command("item schedule_artists_list 7")
        val month = run("screen")
        assertTrue(month, month.startsWith("activity ScheduleDetailActivity"))
        assertTrue(month, month.contains("[0] 18:00 | Krit Sunthorn live at Hat Yai Hall"))
        assertTrue(month, month.contains("[1] 19:00 | Krit Sunthorn live at Udon Thani Dome"))
        assertEquals("headers \"09 01 2027\" | \"23 01 2027\"", headers(month))
        assertTrue(run("server").contains("ArtistSchedulesQuery {\"artist_id\":\"artist-1\",\"month\":\"01\",\"year\":\"2027\"}"))
    }

    @Test
    fun aScheduleNotificationForAMonthWithNoEventsOpensAnEmptyMonth() {
        start()
        // Month and year come from the notification extras rather than from a list item. Artist-1
        // has no events in June 2026.
        device.command("notify prefix=ARTIST_SCHEDULE notification_id=notification-2 content_id=schedule-8 artist_id=artist-1 month=06 year=2026")
        val month = run("screen")
        assertTrue(month, month.startsWith("activity ScheduleDetailActivity"))
        assertTrue(month, month.contains("schedule_list RecyclerView (0 items)"))
    }

    @Test
    fun eachMonthAndEachDayOpensOneSection() {
        openSchedules()
        assertTrue(headers(run("screen")).startsWith("headers \"JANUARY 2026\" | \"FEBRUARY 2026\" | \"OCTOBER 2026\" | \"NOVEMBER 2026\""))
        // February and March 2027 hold two artists each (items 9 to 12), under one header each.
        device.command("scroll schedule_artists_list")
        assertEquals("headers \"FEBRUARY 2027\" | \"MARCH 2027\" | \"APRIL 2027\"", headers(run("screen")))
        // Fah Sirin plays twice on 31 December 2026: one day, one header.
        device.command("item schedule_artists_list 6")
        val month = run("screen")
        assertTrue(month, month.contains("schedule_list RecyclerView (2 items)"))
        assertEquals("headers \"31 12 2026\"", headers(month))
    }
}
