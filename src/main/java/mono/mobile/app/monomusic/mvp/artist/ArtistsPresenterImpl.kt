/*
 * Fetches a page of artists, optionally narrowed by an ArtistGender, and publishes the result
 * through the activity-scoped ArtistsEventModel. onQuery builds an ArtistAllQuery, runs it
 * network-first and keeps the call for onDestroy to cancel. The callback is posted to the
 * main-thread handler and maps a clean response into an ArtistAllModel. A network failure or any
 * GraphQL error raises the error event instead.
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import mono.mobile.app.monomusic.model.artist.ArtistAllModel
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.queries.ArtistAllQuery
import mono.mobile.app.monomusic.type.ArtistGender
import mono.mobile.app.monomusic.utility.BaseApplication

class ArtistsPresenterImpl(private val activity: FragmentActivity) : ArtistsPresenter {
    private var artistsFeedCall: ApolloCall<ArtistAllQuery.Data>? = null

    private val eventViewModel by lazy {
        ViewModelProviders.of(activity).get(ArtistsEventModel::class.java)
    }
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Both callbacks run on uiHandler, so the view model's events are set from the main thread.
     */
    private val dataCallback = ApolloCallback<ArtistAllQuery.Data>(object : ApolloCall.Callback<ArtistAllQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            eventViewModel.setupError()
        }

        override fun onResponse(response: Response<ArtistAllQuery.Data>) {
            if (!response.hasErrors()) {
                eventViewModel.setupFeedArtists(fetchArtistsResponseToEntriesWithRepositories(response))
            } else {
                eventViewModel.setupError()
            }
        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, start: Int, limit: Int,filter: ArtistGender ?) {
        val query = ArtistAllQuery.builder()
        // The builder is changed in place: start and limit are always set, and the filter is added
        // only when one is given.
        if(filter != null) {
            query.start(start).limit(limit).filter(filter)
        }
        else {
            query.start(start).limit(limit)
        }
        // Replaces any earlier call reference, so onDestroy cancels only the newest request.
        artistsFeedCall = application.apolloClient()
                .query(query.build())
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        (artistsFeedCall as ApolloQueryCall<ArtistAllQuery.Data>).enqueue(dataCallback)
    }

    /**
     * Returns null when the response has no data or no artist list, but an empty list still yields
     * a model with an empty artistData. Each artist keeps its id, name, image and thumbnail, with
     * empty strings and nulls in the other slots.
     */
    private fun fetchArtistsResponseToEntriesWithRepositories(response: Response<ArtistAllQuery.Data>): ArtistAllModel? {
        val dataArtists = response.data()
        if (dataArtists != null) {
            val artistsAll = dataArtists.ArtistAll()
            val artistsList = ArrayList<ArtistProfileModel>()
            val artistsData = artistsAll.data() ?: return null
            artistsData.forEach {
                artistsList.add(
                        ArtistProfileModel(
                                it.id(),
                                it.artist_name(),
                                "",
                                "",
                                it.image(),
                                it.thumbnail(),
                                "",
                                null,
                                null,
                                null
                        )
                )
            }
            return ArtistAllModel(
                    total = artistsAll.total(),
                    total_all = artistsAll.total_all(),
                    artistData = artistsList
            )
        }
        return null
    }

    override fun onDestroy() {
        artistsFeedCall?.cancel()
    }

    companion object {
        private val TAG: String = ArtistsPresenterImpl::class.java.simpleName
    }
}
