/*
 * Loads a page of the news feed through an enqueued Apollo call and reports it through
 * NewsEventModel. onQuery builds the paged query and enqueues it with a callback bound to the main
 * looper. That callback maps the response into a NewsAllModel or signals an error. The latest call
 * is kept so that onDestroy can cancel it.
 */
package mono.mobile.app.monomusic.mvp.news

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import mono.mobile.app.monomusic.model.news.NewsAllModel
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.queries.NewsAllQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class NewsPresenterImpl(private val activity: FragmentActivity) : NewsPresenter {

    companion object {
        private val TAG: Class<*> = NewsPresenterImpl::class.java
    }

    /**
     * Holds only the most recent call. A second onQuery replaces it, so onDestroy cancels only
     * that one.
     */
    private var newsFeedCall: ApolloCall<NewsAllQuery.Data>? = null
    private val eventViewModel: NewsEventModel by lazy {
        ViewModelProviders.of(activity).get(NewsEventModel::class.java)
    }

    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Wrapping the callback in ApolloCallback with uiHandler delivers onResponse and onFailure on
     * the main thread, so the ViewModel events can be set directly.
     */
    private val dataCallback = ApolloCallback(object : ApolloCall.Callback<NewsAllQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            activity.runOnUiThread {
                eventViewModel.setupError()
            }
        }

        override fun onResponse(response: Response<NewsAllQuery.Data>) {
            // Any GraphQL error discards the data and shows the generic error.
            if (!response.hasErrors()) {
                val newsModel = fetchNewsResponseToEntriesWithRepositories(response)
                eventViewModel.setupFeedNews(newsModel)
            } else {
                eventViewModel.setupError()
            }
        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, start: Int, limit: Int) {
        val query = NewsAllQuery.builder()
                .start(start)
                .limit(limit)
                .build()
        // NETWORK_FIRST tries the server before falling back to the cache.
        newsFeedCall = application.apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        newsFeedCall?.enqueue(dataCallback)
    }

    /**
     * Feed items carry no detail or link, so both become empty strings, and a null date also
     * becomes an empty string. For example, three items yield a model with three entries, with
     * total and total_all copied through. An empty list yields a model with no entries, while null
     * data at either level yields null.
     */
    internal fun fetchNewsResponseToEntriesWithRepositories(response: Response<NewsAllQuery.Data>): NewsAllModel? {
        var model: NewsAllModel? = null
        val newsDataModelArray = ArrayList<NewsDataModel>()
        val responseData = response.data()
        if (responseData != null) {
            val newsAllArray: NewsAllQuery.NewsAll = responseData.NewsAll()
            val data = newsAllArray.data()
            if (data != null) {
                data.forEach { item ->
                    val newsDataModel = NewsDataModel(item.id(), item.title(), "", item.date() ?: "", "", item.thumbnail())
                    newsDataModelArray.add(newsDataModel)
                }

                model = NewsAllModel(newsAllArray.total(), newsAllArray.total_all(), newsDataModelArray)
            }
        }

        return model
    }

    override fun onDestroy() {
        newsFeedCall?.cancel()
    }

}
