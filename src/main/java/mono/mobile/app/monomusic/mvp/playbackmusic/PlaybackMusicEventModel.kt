/*
 * A view model with two events for the playback screen: the presenter either posts a mapped
 * single, which may be null, or raises an error that carries no data.
 */
package mono.mobile.app.monomusic.mvp.playbackmusic

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class PlaybackMusicEventModel : ViewModel() {
    var setupPlaybackMusicEvent: SingleLiveEvent<SingleDataModel> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun setupPlaybackMusic(data: SingleDataModel?) {
        setupPlaybackMusicEvent.value = data
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
