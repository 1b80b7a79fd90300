/*
 * ViewModel that relays artist screen outcomes to observers through SingleLiveEvent fields.
 * Data-bearing events (profile, more detail, follow result) are set through assignment to value.
 * The failure and unauthorized signals carry no payload and fire via call().
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModel
import kotlin.Unit
import mono.mobile.app.monomusic.model.ArtistDetailModel
import mono.mobile.app.monomusic.model.artist.ResponseUserSetFavoriteArtistModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class ArtistDetailEventModel : ViewModel() {

    /**
     * Each event field is a var, so reassigning it would detach observers registered on the
     * previous instance.
     */
    var setupArtistProfileEvent = SingleLiveEvent<ArtistDetailModel>()
    var setupMoreDetailEvent = SingleLiveEvent<SingleDataModel>()
    var setupUserFollowArtistEvent = SingleLiveEvent<ResponseUserSetFavoriteArtistModel>()
    var showAlertUnAuthorizedEvent = SingleLiveEvent<Unit>()
    var setupErrorMoreDetailEvent = SingleLiveEvent<Unit>()
    var setupErrorSetFavoriteEvent = SingleLiveEvent<Unit>()
    var setupErrorArtistEvent = SingleLiveEvent<Unit>()
    var setupErrorEvent = SingleLiveEvent<Unit>()

    /**
     * A null argument is passed through unchanged, so observers must handle a null profile.
     */
    fun setupArtistProfile(data: ArtistDetailModel?) {
        setupArtistProfileEvent.value = data
    }

    fun setupMoreDetail(data: SingleDataModel?) {
        setupMoreDetailEvent.value = data
    }

    fun setupUserFollowArtist(data: ResponseUserSetFavoriteArtistModel?) {
        setupUserFollowArtistEvent.value = data
    }

    fun showAlertUnAuthorized() {
        showAlertUnAuthorizedEvent.call()
    }

    fun setupErrorMoreDetail() {
        setupErrorMoreDetailEvent.call()
    }

    fun setupErrorSetFavorite() {
        setupErrorSetFavoriteEvent.call()
    }

    fun setupErrorArtist() {
        setupErrorArtistEvent.call()
    }

    fun setupError() {
        setupErrorEvent.call()
    }

}
