/*
 * Fetches one news item by id over GraphQL and turns the result into events on
 * NewsDetailEventModel. onQuery subscribes to an Rx observable built from the Apollo call. A
 * response without errors becomes a NewsDataModel, and server errors go to either the not-found
 * event or the generic error event. Subscriptions are collected in a CompositeDisposable, and
 * onDestroy disposes of them so that no later result reaches the screen.
 */
package mono.mobile.app.monomusic.mvp.news

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.queries.NewsDataQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class NewsDetailPresenterImpl(private val activity: FragmentActivity) : NewsDetailPresenter {

    companion object {
        private val TAG: Class<*> = NewsDetailPresenterImpl::class.java
    }

    /**
     * Resolved lazily through ViewModelProviders on the activity, so it is the same instance the
     * activity observes. The first access happens when the first result arrives on the main
     * thread.
     */
    private val eventViewModel: NewsDetailEventModel by lazy {
        ViewModelProviders.of(activity).get(NewsDetailEventModel::class.java)
    }

    private val disposable = CompositeDisposable()

    override fun onQuery(application: BaseApplication, news_id: String) {
        // NETWORK_FIRST asks the server first and falls back to the Apollo cache only when the
        // network request fails.
        val call = application.apolloClient().query(NewsDataQuery(news_id)).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        // The network work runs on the io scheduler, while onNext and onError run on the main
        // thread, where the events' values may be set.
        disposable.add(Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<NewsDataQuery.Data>>() {

                    override fun onNext(t: Response<NewsDataQuery.Data>) {
                        // A response without GraphQL errors is mapped even if its data is null,
                        // and in that case setupNewsDetail receives null.
                        if (!t.hasErrors()) {
                            val newsDataModel = fetchDataResponseToEntriesWithRepositories(t)
                            eventViewModel.setupNewsDetail(newsDataModel)

                        } else {
                            // The server reports a missing news item as a GraphQL error
                            val error = t.errors()[0]
                            // Only the exact message news_not_found selects the not-found event;
                            // any other first error shows the generic error.
                            if (error.message() == "news_not_found") {
                                eventViewModel.setupNewsNotFound()
                            } else {
                                eventViewModel.setupError()
                            }
                        }
                    }

                    // Network or parsing failures reported through the observable end in the
                    // generic error event.
                    override fun onError(e: Throwable) {
                        eventViewModel.setupError()
                    }

                    override fun onComplete() {

                    }
                }))

    }

    /**
     * Copies the six News fields into NewsDataModel in constructor order: id, title, detail, date,
     * link, thumbnail. Returns null when the response has no data.
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<NewsDataQuery.Data>): NewsDataModel? {
        val data = response.data()
        if (data != null) {
            val newsItem: NewsDataQuery.News = data.News()
            return NewsDataModel(newsItem.id(), newsItem.title(), newsItem.detail(), newsItem.date(), newsItem.link(), newsItem.thumbnail())
        } else {
            return null
        }
    }

    override fun onDestroy() {
        disposable.dispose()
    }
}
