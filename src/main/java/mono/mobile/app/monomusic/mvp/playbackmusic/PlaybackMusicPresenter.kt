/*
 * Contract for loading one single by id and for releasing work on teardown.
 */
package mono.mobile.app.monomusic.mvp.playbackmusic

import mono.mobile.app.monomusic.utility.BaseApplication

interface PlaybackMusicPresenter {
    fun onQeury(application: BaseApplication, single_id: String)
    fun onDestroy()
}
