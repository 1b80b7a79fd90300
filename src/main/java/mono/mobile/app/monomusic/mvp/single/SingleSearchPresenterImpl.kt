/*
 * Runs a GraphQL search for singles and passes the outcome to the activity-scoped
 * SingleSearchEventModel. onQuery builds the query, enqueues it network-first, and keeps the call
 * so that onDestroy can cancel it. One shared callback handles every response on the main looper.
 * It turns a successful response into SingleDataModel objects, and it posts an error event on a
 * transport failure or on GraphQL errors.
 */
package mono.mobile.app.monomusic.mvp.single

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers

import java.util.ArrayList

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.queries.SingleSearchListsQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class SingleSearchPresenterImpl(private val activity: FragmentActivity): SingleSearchPresenter{

    companion object {
        private val TAG: String = SingleSearchPresenterImpl::class.java.simpleName
    }

    /**
     * Only the latest call is kept, because each onQuery overwrites this field without cancelling
     * the previous request; onDestroy therefore cancels just the most recent search.
     */
    private var singleSearchFeedCall : ApolloCall<SingleSearchListsQuery.Data>? = null

    /**
     * Resolved on first use, which happens inside a callback, from the activity's ViewModel store,
     * so the presenter and the observing screen share one instance.
     */
    private val eventViewModel : SingleSearchEventModel by lazy { ViewModelProviders.of(activity).get(SingleSearchEventModel::class.java) }

    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Wrapping the callback with uiHandler makes Apollo deliver onFailure and onResponse on the
     * main looper rather than on its worker thread.
     */
    private var dataCallback: ApolloCallback<SingleSearchListsQuery.Data>
            = ApolloCallback(object : ApolloCall.Callback<SingleSearchListsQuery.Data>() {

        override fun onFailure(e: ApolloException) {
            eventViewModel.setupError()
        }

        override fun onResponse(response: Response<SingleSearchListsQuery.Data>) {
            // GraphQL errors are reported like a transport failure. A response without errors can
            // still post null if its data or list is missing.
            if (!response.hasErrors())
                eventViewModel.setupSinglesearchList( fetchDataResponseToEntriesWithRepositories(response))
            else
                eventViewModel.setupError()
        }


    }, uiHandler)

    override fun onQuery(application: BaseApplication, text_search: String) {

        val query = SingleSearchListsQuery
                .builder()
                .text_search(text_search)
                .build()

        // NETWORK_FIRST asks the network first and uses the normalized cache only if the network
        // fetch fails.
        singleSearchFeedCall = application.apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        singleSearchFeedCall?.enqueue(dataCallback)
    }

    /**
     * Returns null when the response has no data or no SingleSearchLists field. Otherwise it
     * returns one SingleDataModel per entry, in server order, with fields this query does not
     * supply set to empty strings or null. The musics and artist entries become nested models only
     * when the server returned them.
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<SingleSearchListsQuery.Data>): List<SingleDataModel>? {
        var arrayList: ArrayList<SingleDataModel> = ArrayList()

        val responseData = response.data() ?: return null
        val singleSearchLists = responseData.SingleSearchLists() ?: return null

        singleSearchLists.forEach { SingleSearchLists ->
            arrayList.add(SingleDataModel(SingleSearchLists.id(), SingleSearchLists.single_name(), SingleSearchLists.thumbnail(),"",null,"",null,"",
                    if(SingleSearchLists.musics() != null)
                        MusicUrlModel(SingleSearchLists.musics()?.hd() , SingleSearchLists.musics()?.medium()) else null,"","",
                    if(SingleSearchLists.artist() != null)
                        ArtistProfileModel(SingleSearchLists.artist()?.id()!!, SingleSearchLists.artist()?.artist_name(),"","","","","",null,null,null) else null,null, SingleSearchLists.duration()))
        }

        return arrayList
    }

    /**
     * The null-safe call makes this a no-op when no search was ever started.
     */
    override fun onDestroy() {
        singleSearchFeedCall?.cancel()
    }
}
