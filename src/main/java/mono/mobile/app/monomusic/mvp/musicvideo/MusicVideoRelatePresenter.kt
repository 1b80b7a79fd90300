/*
 * Contract for loading related music videos by video id, and for cancelling the load.
 */
package mono.mobile.app.monomusic.mvp.musicvideo

import mono.mobile.app.monomusic.utility.BaseApplication

interface MusicVideoRelatePresenter {

    fun onQuery(application: BaseApplication, music_video_id: String, start: Int, limit: Int)

    fun onDestroy()
}
