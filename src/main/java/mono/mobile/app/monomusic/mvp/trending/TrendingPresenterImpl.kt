/*
 * Loads a page of the trending clip feed with an Apollo query and hands the result to the
 * activity's TrendingEventModel. onQuery enqueues the call, and dataCallback receives it on the
 * main thread through uiHandler. The mapper then turns the data into a ClipAllModel or null.
 * Response errors and request failures both trigger setupError.
 */
package mono.mobile.app.monomusic.mvp.trending

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers

import mono.mobile.app.monomusic.model.clip.ClipAllModel
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.model.clip.ClipThumbnailTypeModel
import mono.mobile.app.monomusic.queries.TrendingQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class TrendingPresenterImpl(val activity: FragmentActivity) : TrendingPresenter {
    private var trendingFeedCall: ApolloCall<TrendingQuery.Data>? = null

    /**
     * Resolved on first use from the activity's ViewModel store, so it is the same instance other
     * code gets for this activity.
     */
    internal val eventViewModel by lazy {
        ViewModelProviders.of(activity)
            .get(TrendingEventModel::class.java)
    }

    /**
     * Must stay declared above dataCallback, because properties initialise from top to bottom and
     * dataCallback's ApolloCallback is built with this handler.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onQuery(application: BaseApplication, start: Int, limit: Int) {
        val query = TrendingQuery.builder().start(start).limit(limit).build()
        // NETWORK_FIRST tries the network and falls back to the cache on failure. Each call
        // replaces trendingFeedCall, so onDestroy cancels only the latest request.
        trendingFeedCall = application.apolloClient()
            .query(query)
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        trendingFeedCall?.enqueue(dataCallback)
    }

    private val dataCallback = ApolloCallback(object : ApolloCall.Callback<TrendingQuery.Data>() {
        override fun onResponse(response: Response<TrendingQuery.Data>) {
            if (!response.hasErrors()) {
                eventViewModel.setupFeedTrending(
                        fetchTrendingResponseToEntriesWithRepositories(
                        response
                    )
                )
            } else {
                eventViewModel.setupError()
            }
        }

        override fun onFailure(e: ApolloException) {
            // ApolloCallback already delivers this on the main looper, so runOnUiThread runs the
            // block immediately instead of posting it.
            activity.runOnUiThread {
                eventViewModel.setupError()
            }
        }
    }, uiHandler)

    /**
     * Returns null when there is no data or ClipAll().data() is null, while an empty list yields a
     * model with empty clipData. Items keep their order and only id, title and thumbnails. For
     * example, three items become three ClipDataModels whose detail, published_at, streams and
     * artists are null.
     */
    internal fun fetchTrendingResponseToEntriesWithRepositories(response: Response<TrendingQuery.Data>): ClipAllModel? {
        var listDataClip: MutableList<ClipDataModel> = mutableListOf()
        var trendingModel: ClipAllModel? = null

        response.data()?.let {
            if (it.ClipAll().data() != null) {
                for (data in it.ClipAll().data()!!) {
                    // A ClipThumbnailTypeModel is always created, with all four sizes null when
                    // the item has no thumbnails.
                    listDataClip.add(
                        ClipDataModel(
                            id = data.id(),
                            title = data.title(),
                            detail = null,
                            published_at = null,
                            streams = null,
                            thumbnails = ClipThumbnailTypeModel(
                                thumb = data.thumbnails()?.thumb(),
                                small = data.thumbnails()?.small(),
                                medium = data.thumbnails()?.medium(),
                                large = data.thumbnails()?.large()
                            ),
                            artists = null
                        )
                    )
                }

                trendingModel = ClipAllModel(
                    total = it.ClipAll().total(),
                    total_all = it.ClipAll().total_all(),
                    clipData = listDataClip
                )
            }

        }

        return trendingModel
    }


    override fun onDestroy() {
        trendingFeedCall?.cancel()
    }

    companion object {
        private val TAG = TrendingPresenterImpl::class.java.simpleName
    }
}
