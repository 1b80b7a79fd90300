/*
 * ViewModel holding three SingleLiveEvent streams: a trending feed, which may be null, an error
 * signal, and a selected clip string. Each method pushes a single value.
 */
package mono.mobile.app.monomusic.mvp.trending

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.clip.ClipAllModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class TrendingEventModel : ViewModel() {

    var setupFeedTrendingEvent = SingleLiveEvent<ClipAllModel>()
    var setupErrorEvent = SingleLiveEvent<Unit>()
    val selectClipEvent = SingleLiveEvent<String>()

    fun setupFeedTrending(data: ClipAllModel?) {
        setupFeedTrendingEvent.value = data
    }

    fun setupError() {
        setupErrorEvent.call()
    }

    fun selectClip(data: String) {
        selectClipEvent.value = data
    }
}
