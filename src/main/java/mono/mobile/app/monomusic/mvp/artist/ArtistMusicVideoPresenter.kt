package mono.mobile.app.monomusic.mvp.artist

import mono.mobile.app.monomusic.utility.BaseApplication

/**
 * Presenter contract: paged music-video queries using start and limit, plus teardown.
 */
interface ArtistMusicVideoPresenter {
    fun onQuery(application: BaseApplication,artist_id : String, start: Int, limit: Int)
    fun onDestroy()
}
