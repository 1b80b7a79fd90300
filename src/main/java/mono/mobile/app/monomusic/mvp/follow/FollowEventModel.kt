/*
 * Holds the favourite-artist query's outcomes for observers: the mapped artist list, or an error
 * signal with no payload.
 */
package mono.mobile.app.monomusic.mvp.follow

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class FollowEventModel : ViewModel() {

    var setupFeedFollowArtistEvent = SingleLiveEvent<List<ArtistProfileModel>>()
    var setupErrorEvent = SingleLiveEvent<Unit>()

    /**
     * A null list is posted unchanged; this happens when the response has no artist data.
     */
    fun setupFeedFollowArtist(data: List<ArtistProfileModel>?) {
        setupFeedFollowArtistEvent?.value = data
    }

    fun setupError() {
        setupErrorEvent?.call()
    }
}
