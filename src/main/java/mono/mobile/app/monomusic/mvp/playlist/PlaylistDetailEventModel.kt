/*
 * Event holder for the playlist detail screen. One event carries the mapped playlist and one
 * carries a single's extra details. Three error events carry no data and let the view tell a
 * missing playlist, a failed detail load and any other failure apart.
 */
package mono.mobile.app.monomusic.mvp.playlist

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class PlaylistDetailEventModel : ViewModel() {
    var setupPlaylistDetailEvent: SingleLiveEvent<PlaylistDataModel> = SingleLiveEvent()
    var setupMoreDetailEvent: SingleLiveEvent<SingleDataModel> = SingleLiveEvent()
    var setupErrorPlaylistNotFoundEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    var setupErrorMoreDetailEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun setupPlaylistDetail(data: PlaylistDataModel?) {
        setupPlaylistDetailEvent.value = data
    }

    fun setupMoreDetail(data: SingleDataModel?) {
        setupMoreDetailEvent.value = data
    }

    fun setupErrorPlaylistNotFound() {
        setupErrorPlaylistNotFoundEvent.call()
    }

    fun setupErrorMoreDetail() {
        setupErrorMoreDetailEvent.call()
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
