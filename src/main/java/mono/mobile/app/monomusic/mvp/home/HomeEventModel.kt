/*
 * Holds one event per outcome the home screen reacts to: the feed, a selected single, a bare error
 * or an error with a message, a selected media item and a music-video string. The home presenter
 * and views post through the setters, which assign the value directly; nullable setters pass null
 * on to observers.
 */
package mono.mobile.app.monomusic.mvp.home

import android.arch.lifecycle.ViewModel
import android.support.v4.media.MediaBrowserCompat

import mono.mobile.app.monomusic.model.HomeModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class HomeEventModel : ViewModel() {
    val setupHomeFeedEvent = SingleLiveEvent<HomeModel>()
    val setupSelectSingleEvent = SingleLiveEvent<SingleDataModel>()
    val setupErrorEvent = SingleLiveEvent<Unit>()
    val setupErrorMessageEvent = SingleLiveEvent<String>()
    val selectItemEvent = SingleLiveEvent<MediaBrowserCompat.MediaItem>()
    val selectMusicVideoEvent = SingleLiveEvent<String>()
    fun setupHomeFeed(data: HomeModel?) {
        setupHomeFeedEvent.value = data
    }

    fun setupSelectSingle(data: SingleDataModel?) {
        setupSelectSingleEvent?.value = data
    }

    fun setupError() {
        // Carries no payload, unlike setupErrorMessage, which delivers a text that may be null.
        setupErrorEvent?.call()
    }

    fun setupErrorMessage(data: String?) {
        setupErrorMessageEvent?.value = data
    }

    fun selectItem(data: MediaBrowserCompat.MediaItem) {
        selectItemEvent?.value = data
    }

    fun selectMusicVideo(data: String) {
        selectMusicVideoEvent?.value = data
    }
}
