/*
 * Carries loaded playlist pages from the presenter to observers of this view model.
 */
package mono.mobile.app.monomusic.mvp.playlist

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.playlist.PlaylistAllModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class PlaylistEventModel: ViewModel() {
    var setupPlaylistEvent = SingleLiveEvent<PlaylistAllModel>()

    fun setupPlaylist(data: PlaylistAllModel?) {
        // A null value is passed through unchanged.
        setupPlaylistEvent.value = data
    }
}
