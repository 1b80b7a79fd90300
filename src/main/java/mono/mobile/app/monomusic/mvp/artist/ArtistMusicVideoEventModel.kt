/*
 * Carries music-video list results and error signals to observers as one-shot SingleLiveEvents.
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.musicvideo.MusicVideoArtistModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class ArtistMusicVideoEventModel : ViewModel() {
    var setupArtistMusicVideoListEvent : SingleLiveEvent<MusicVideoArtistModel> = SingleLiveEvent()
    var setupErrorEvent                : SingleLiveEvent<Unit>                 = SingleLiveEvent()

    fun setupArtistMusicVideoList(data: MusicVideoArtistModel?) {
        // A null list is still posted as an event value.
        setupArtistMusicVideoListEvent.value = data
    }

    fun setupError() {
        // Fires the event with no payload.
        setupErrorEvent.call()
    }
}
