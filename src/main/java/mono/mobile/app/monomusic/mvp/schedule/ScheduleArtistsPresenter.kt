/*
 * Loads the artist schedule list and cancels it on destroy.
 */
package mono.mobile.app.monomusic.mvp.schedule

import mono.mobile.app.monomusic.utility.BaseApplication

interface ScheduleArtistsPresenter {
    fun onDestroy()
    fun onQuery(application: BaseApplication)
}
