/*
 * Holds one SingleLiveEvent per outcome of the notification screen: loaded list, chosen single,
 * music video id, media item and error. The presenter and its Apollo callback fire these through
 * the setter methods, and screens observe the fields. No other state is kept.
 */
package mono.mobile.app.monomusic.mvp.notification

import android.arch.lifecycle.ViewModel
import android.support.v4.media.MediaBrowserCompat

import mono.mobile.app.monomusic.model.notification.NotificationDataModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class NotificationListEventModel : ViewModel() {
    var setupNotificationListEvent: SingleLiveEvent<List<NotificationDataModel>> = SingleLiveEvent()
    var selectMusicVideoEvent: SingleLiveEvent<String> = SingleLiveEvent()
    var selectSingleEvent: SingleLiveEvent<SingleDataModel> = SingleLiveEvent()
    var selectItemEvent: SingleLiveEvent<MediaBrowserCompat.MediaItem> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Assigning value directly is the LiveData main-thread path, so callers must already be on the
     * UI thread. A null list is forwarded unchanged.
     */
    fun setupNotificationList(data: List<NotificationDataModel>?) {
        setupNotificationListEvent.value = data
    }

    fun selectSingle(data: SingleDataModel?) {
        selectSingleEvent.value = data
    }

    fun selectMusicVideo(data: String) {
        selectMusicVideoEvent.value = data
    }

    fun selectItem(data: MediaBrowserCompat.MediaItem) {
        selectItemEvent.value = data
    }

    /**
     * Carries no payload, so observers learn only that some load or mapping failed, not which one.
     */
    fun setupError() {
        setupErrorEvent.call()
    }
}
