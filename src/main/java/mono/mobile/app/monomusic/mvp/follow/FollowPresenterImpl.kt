/*
 * Runs the favourite-artist GraphQL query through the application's Apollo client. Each returned
 * artist becomes an ArtistProfileModel carrying only id, name and image. The result goes either as
 * the list or as an error to the FollowEventModel scoped to the activity. onQuery stores the call
 * so that onDestroy can cancel it, and the shared dataCallback delivers every result on the main
 * looper.
 */
package mono.mobile.app.monomusic.mvp.follow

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
import mono.mobile.app.monomusic.queries.FavoriteArtistQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class FollowPresenterImpl(private val activity: FragmentActivity) : FollowPresenter {

    /**
     * Looked up lazily on first delivery from the activity's provider, so observers that get
     * FollowEventModel from the same activity receive these events.
     */
    private val eventViewModel: FollowEventModel by lazy { ViewModelProviders.of(activity).get(FollowEventModel::class.java) }
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Only the latest call is kept: a second onQuery overwrites it, so onDestroy cancels just that
     * one.
     */
    private var followFeedCall: ApolloCall<FavoriteArtistQuery.Data>? = null

    companion object {
        private val TAG = FollowPresenterImpl::class.java.simpleName
    }

    override fun onQuery(application: BaseApplication) {
        var query = FavoriteArtistQuery
                .builder()
                .build()

        followFeedCall = application.apolloClient().query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        followFeedCall?.enqueue(dataCallback)
    }

    private fun fetchFollowArtistResponseToEntriesWithRepositories(response: Response<FavoriteArtistQuery.Data>): List<ArtistProfileModel>? {
        val followArtistList = mutableListOf<ArtistProfileModel>()
        // A null data object or null FavoriteArtist list yields null rather than an empty list; an
        // empty server list still gives an empty list.
        val followArtistResult = response.data()?.FavoriteArtist() ?: return null
        followArtistResult.forEach {
            val id = it.id()
            val name = it.artist_name()
            val image = it.image()
            // The other seven profile fields stay null, so consumers can rely only on id, name and
            // image.
            followArtistList.add(ArtistProfileModel(id,name,null,null,image,null,null,null,null,null))
        }
        return followArtistList
    }

    // Responses are delivered on the main thread through uiHandler
    private var dataCallback = ApolloCallback(object : ApolloCall.Callback<FavoriteArtistQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            activity.runOnUiThread{
                eventViewModel.setupError()
            }
        }
        override fun onResponse(response: Response<FavoriteArtistQuery.Data>) {
            // GraphQL errors in an otherwise delivered response reach the same message-less error
            // event as a transport failure.
            if (!response.hasErrors()) {
                val followArtist = fetchFollowArtistResponseToEntriesWithRepositories(response)
                eventViewModel.setupFeedFollowArtist(followArtist)
            } else {
                eventViewModel.setupError()
            }
        }
    },uiHandler )

    override fun onDestroy() {
        // Does nothing if onQuery never ran.
        followFeedCall?.cancel()
    }
}
