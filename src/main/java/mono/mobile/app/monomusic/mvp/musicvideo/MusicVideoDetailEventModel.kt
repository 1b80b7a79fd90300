/*
 * Holds one-shot events that a music video detail screen observes: the presenter calls a setup
 * method, which either stores a payload as the event value or fires a Unit event through call().
 */
package mono.mobile.app.monomusic.mvp.musicvideo

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.artist.ResponseUserSetFavoriteArtistModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class MusicVideoDetailEventModel: ViewModel(){

    /**
     * Payload events; each receives its value, possibly null, straight from the matching setup
     * method below.
     */
    var setupMusicVideoDetailEvent = SingleLiveEvent<MusicVideoDataModel?>()
    var setupMusicVideoRelateEvent = SingleLiveEvent<MusicVideoAllModel?>()
    var setupUserFollowArtistEvent = SingleLiveEvent<ResponseUserSetFavoriteArtistModel?>()

    /**
     * Unit events carry no data; the error and alert methods below trigger them with call(), and
     * each one stands for one error case in the presenter.
     */
    var setupErrorSetFavoriteEvent = SingleLiveEvent<Unit>()
    var showAlertUnAuthorizedEvent = SingleLiveEvent<Unit>()
    var setupErrorMusicVideoEvent = SingleLiveEvent<Unit>()
    var setupErrorEvent = SingleLiveEvent<Unit>()

    fun setupMusicVideoDetail(data: MusicVideoDataModel?){

        setupMusicVideoDetailEvent.value = data
    }

    fun setupMusicVideoRelate(data : MusicVideoAllModel?){

        setupMusicVideoRelateEvent.value = data
    }

    fun setupUserFollowArtist(data : ResponseUserSetFavoriteArtistModel?){

        setupUserFollowArtistEvent.value = data
    }

    fun setupErrorSetFavorite(){

        setupErrorSetFavoriteEvent.call()
    }

    fun showAlertUnAuthorized(){

        showAlertUnAuthorizedEvent.call()
    }

    fun setupErrorMusicVideo(){

        setupErrorMusicVideoEvent.call()
    }

    fun setupError(){

        setupErrorEvent.call()
    }
}
