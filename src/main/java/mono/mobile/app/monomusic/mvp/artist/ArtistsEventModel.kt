/*
 * Relays the artist list or an error to observers as SingleLiveEvent emissions; setupFeedArtists
 * may forward null when mapping found no data.
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModel
import kotlin.Unit
import mono.mobile.app.monomusic.model.artist.ArtistAllModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class ArtistsEventModel : ViewModel() {
    var setupFeedArtistsEvent = SingleLiveEvent<ArtistAllModel>()
    var setupErrorEvent = SingleLiveEvent<Unit>()

    fun setupFeedArtists(data: ArtistAllModel?) {
        setupFeedArtistsEvent.value = data
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
