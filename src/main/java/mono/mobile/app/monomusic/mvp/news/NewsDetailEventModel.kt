/*
 * Holds one-shot events for the news detail screen in an activity-scoped ViewModel. The presenter
 * calls one setup method for each query result, and the screen observes the matching event field.
 */
package mono.mobile.app.monomusic.mvp.news

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class NewsDetailEventModel : ViewModel() {
    var setupNewsDetailEvent: SingleLiveEvent<NewsDataModel?> = SingleLiveEvent()
    var setupNewsNotFoundEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    var setupErrorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun setupNewsDetail(data: NewsDataModel?) {
        this.setupNewsDetailEvent.value = data
    }

    fun setupNewsNotFound() {
        this.setupNewsNotFoundEvent.call()
    }

    fun setupError() {
        this.setupErrorEvent.call()
    }
}
