/*
 * Runs an artist search by text over GraphQL and delivers the results to an activity-scoped
 * ArtistSearchEventModel. onQuery builds the query, keeps the call and enqueues it with a callback
 * that uiHandler delivers on the main looper. A clean response is mapped into a list of
 * ArtistProfileModel and posted as the list event. A failure or GraphQL errors post the error
 * event instead, and onDestroy cancels the kept call.
 */
package mono.mobile.app.monomusic.mvp.artist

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
import mono.mobile.app.monomusic.queries.ArtistSearchListsQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class ArtistSearchPresenterImpl(private val activity: FragmentActivity) : ArtistSearchPresenter {

    /**
     * Created lazily on first use, normally from a callback. It is scoped to the activity, so the
     * search screen observes the same instance.
     */
    private val eventViewModel: ArtistSearchEventModel by lazy { ViewModelProviders.of(activity).get(ArtistSearchEventModel::class.java) }

    private val uiHandler = Handler(Looper.getMainLooper())
    private var artistSearchFeedCall: ApolloCall<ArtistSearchListsQuery.Data>? = null

    private var dataCallback: ApolloCall.Callback<ArtistSearchListsQuery.Data> = ApolloCallback(object: ApolloCall.Callback<ArtistSearchListsQuery.Data>() {

        override fun onFailure(e: ApolloException) {
            // No runOnUiThread is needed here because the uiHandler wrapper already runs this on
            // the main thread.
            eventViewModel.setupError()
        }

        override fun onResponse(response: Response<ArtistSearchListsQuery.Data>) {
            // Errors win over partial data, and missing data without errors posts a null list
            // rather than the error event.
            if (!response.hasErrors()) {
                eventViewModel.setupArtistSearchList(fetchDataResponseToEntriesWithRepositories(response))
            } else {
                eventViewModel.setupError()
            }
        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, text_search: String) {

        val query = ArtistSearchListsQuery
                .builder()
                .text_search(text_search)
                .build()

        // Each search replaces the stored call, so an earlier search still in flight is no longer
        // referenced and onDestroy cancels only the newest.
        artistSearchFeedCall = application.apolloClient().query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        artistSearchFeedCall?.enqueue(dataCallback)
    }

    private fun fetchDataResponseToEntriesWithRepositories(response: Response<ArtistSearchListsQuery.Data>): List<ArtistProfileModel>? {
        val data =  ArrayList<ArtistProfileModel>()

        // Null at either level returns null, while an empty search result returns an empty list.
        // Two hits map to two profiles in server order.
        val responseData = response.data() ?: return null
        val search = responseData.ArtistSearchLists() ?: return null

        for (a in search) {
            // artist_name_en, artist_type and description get empty strings. singers, is_favorite and
            // display_status stay null because the search query does not fetch them.
            val artistProfile = ArtistProfileModel (
                    id             = a.id(),
                    artist_name    = a.artist_name(),
                    artist_name_en = "",
                    artist_type    = "",
                    image          = a.image(),
                    thumbnail      = a.thumbnail(),
                    description    = "",
                    singers        = null,
                    is_favorite    = null,
                    display_status = null
            )

            data.add(artistProfile)
        }

        return data
    }

    override fun onDestroy() {
        artistSearchFeedCall?.cancel()
    }

    companion object {
        private val TAG = ArtistSearchPresenterImpl::class.java.simpleName
    }
}
