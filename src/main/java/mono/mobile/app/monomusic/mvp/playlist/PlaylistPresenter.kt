/*
 * Contract for loading one page of playlists and for teardown.
 */
package mono.mobile.app.monomusic.mvp.playlist

import mono.mobile.app.monomusic.utility.BaseApplication

interface PlaylistPresenter {
    fun onQuery(application: BaseApplication, start: Int, limit: Int)

    fun onDestroy()
}
