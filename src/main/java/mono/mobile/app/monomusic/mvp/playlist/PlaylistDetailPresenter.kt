/*
 * Contract for loading a playlist by id, loading one single's extra details, and teardown.
 */
package mono.mobile.app.monomusic.mvp.playlist

import mono.mobile.app.monomusic.utility.BaseApplication

interface PlaylistDetailPresenter {
    fun onQuery(application: BaseApplication, playlist_id: String)
    fun onQueryMoreDetail(application: BaseApplication, single_id: String)
    fun onDestroy()
}
