/*
 * Carries the artist video screen's events: setupArtistVideoList passes a ClipArtistModel,
 * possibly null, through setValue, and setupError fires the Unit error event through call().
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.clip.ClipArtistModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class ArtistVideoEventModel : ViewModel() {
    var setupArtistVideoListEvent: SingleLiveEvent<ClipArtistModel?> = SingleLiveEvent<ClipArtistModel?>()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    fun setupArtistVideoList(data: ClipArtistModel?) {
        setupArtistVideoListEvent.setValue(data)
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
