/*
 * Contract for querying schedule data by artist id, month and year, plus onDestroy.
 */
package mono.mobile.app.monomusic.mvp.schedule

import mono.mobile.app.monomusic.utility.BaseApplication

interface ScheduleDetailPresenter {
    fun onDestroy()
    fun onQuery(application: BaseApplication, artist_id: String, month: String, year: String)
}
