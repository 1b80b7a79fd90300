/*
 * Activity-scoped ViewModel carrying one-shot events for the news feed. The presenter posts either
 * a mapped NewsAllModel, which may be null, or a bare error signal.
 */
package mono.mobile.app.monomusic.mvp.news

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.news.NewsAllModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class NewsEventModel : ViewModel() {

    var setupFeedNewsEvent: SingleLiveEvent<NewsAllModel?> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun setupFeedNews(data: NewsAllModel?) {
        this.setupFeedNewsEvent.value = data
    }

    fun setupError() {
        this.setupErrorEvent.call()
    }
}
