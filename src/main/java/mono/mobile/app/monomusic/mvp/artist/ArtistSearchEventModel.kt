/*
 * Holds two events for the artist search screen: setupArtistSearchList pushes the mapped list,
 * null included, through setValue, and setupError fires the Unit event through call().
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class ArtistSearchEventModel : ViewModel() {
    var setupArtistSearchListEvent: SingleLiveEvent<List<ArtistProfileModel>?> = SingleLiveEvent<List<ArtistProfileModel>?>()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()

    fun setupArtistSearchList(data: List<ArtistProfileModel>?) {
        setupArtistSearchListEvent.setValue(data)
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
