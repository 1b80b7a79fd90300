/*
 * Contract for loading a music video with its related videos and for setting an artist favorite,
 * with onDestroy to end pending work.
 */
package mono.mobile.app.monomusic.mvp.musicvideo

import mono.mobile.app.monomusic.utility.BaseApplication

interface MusicVideoDetailPresenter {

    fun onQuery(application: BaseApplication, music_video_id: String)

    fun onFollow(application: BaseApplication, artist_id: String, active: Boolean)

    fun onDestroy()
}
