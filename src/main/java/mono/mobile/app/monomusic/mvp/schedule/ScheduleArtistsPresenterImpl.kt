/*
 * Loads the list of artist schedules with a GraphQL query and maps each entry into an
 * ArtistScheduleAllModel for a ScheduleArtistsEventModel taken from the hosting activity. onQuery
 * enqueues the call with a callback that runs on the main looper. onDestroy cancels the stored
 * call.
 */
package mono.mobile.app.monomusic.mvp.schedule

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleAllModel
import mono.mobile.app.monomusic.queries.ArtistScheduleAllQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class ScheduleArtistsPresenterImpl(private val activity: FragmentActivity) : ScheduleArtistsPresenter {

    private val eventViewModel: ScheduleArtistsEventModel by lazy { ViewModelProviders.of(activity).get(ScheduleArtistsEventModel::class.java) }
    /**
     * Keeps the latest call so onDestroy can cancel it; while it is null, onDestroy does nothing.
     */
    private var apolloFeedCall: ApolloCall<ArtistScheduleAllQuery.Data>? = null
    /**
     * Declared before dataCallback because properties initialize in order and dataCallback's
     * initializer reads this handler.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun onQuery(application: BaseApplication) {
        val query = ArtistScheduleAllQuery.builder().build()
        apolloFeedCall = application.apolloClient().query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        apolloFeedCall?.enqueue(dataCallback)
    }


    /**
     * ApolloCallback runs each callback method through uiHandler, so event model updates happen on
     * the main thread.
     */
    private val dataCallback = ApolloCallback(object : ApolloCall.Callback<ArtistScheduleAllQuery.Data>() {

        override fun onFailure(throwable: ApolloException) {
            eventViewModel.setupError()
        }

        // Any GraphQL error gives only the generic error event; no message is inspected.
        override fun onResponse(response: Response<ArtistScheduleAllQuery.Data>) {
            if (!response.hasErrors()) {
                eventViewModel.setupScheduleArtistsList(fetchDataResponseToEntriesWithRepositories(response))
            } else {
                eventViewModel.setupError()
            }
        }


    }, uiHandler)

    companion object {
        private val TAG = ScheduleArtistsPresenterImpl::class.java.simpleName
    }

    /**
     * Returns null when there is no data or no ArtistScheduleAll field. Otherwise it returns a
     * list, possibly empty, in response order; two entries yield two models.
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<ArtistScheduleAllQuery.Data>): List<ArtistScheduleAllModel>? {
        val artistScheduleList: MutableList<ArtistScheduleAllModel> = ArrayList()
        val data = response.data()
        if (data != null) {
            // One model per artist schedule entry
            val artistSchedule = data.ArtistScheduleAll() ?: return null

            artistSchedule.forEach {

                val altistScheduleValue = it.artist()
                val artistScheduleTotalEvent = it.total_event()
                val artistScheduleMonth = it.month()
                val artistScheduleYear = it.year()
                val artistId = altistScheduleValue.id()
                val artistName = altistScheduleValue.artist_name()
                val artistImage = altistScheduleValue.thumbnail()

                // Only id, name and thumbnail are set; the other seven arguments are null.
                val artistProfileModel = ArtistProfileModel(artistId, artistName, null,null, null, artistImage, null,null, null, null)

                val artistScheduleModel = ArtistScheduleAllModel(artistScheduleTotalEvent,artistScheduleMonth, artistScheduleYear, artistProfileModel)

                artistScheduleList.add(artistScheduleModel)
            }

            return artistScheduleList

        }

        return null
    }

    override fun onDestroy() {
        apolloFeedCall?.cancel()
    }

}
