/*
 * Callback for a schedule click, given an artist id, a month and a year.
 */
package mono.mobile.app.monomusic.listener

interface OnScheduleListener {
    fun onScheduleClick(artist_id: String, month: String, year: String)
}
