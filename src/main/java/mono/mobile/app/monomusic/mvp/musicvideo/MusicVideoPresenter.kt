/*
 * Contract for paging music videos by start and limit, with onDestroy to end pending work.
 */
package mono.mobile.app.monomusic.mvp.musicvideo

import mono.mobile.app.monomusic.utility.BaseApplication

interface MusicVideoPresenter{

    fun onQuery(application: BaseApplication, start: Int, limit: Int)

    fun onDestroy()
}
