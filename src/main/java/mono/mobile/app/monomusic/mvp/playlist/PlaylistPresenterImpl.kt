/*
 * Loads one page of playlists over GraphQL and posts the mapped result to the activity-scoped
 * PlaylistEventModel. onQuery builds and enqueues the query. The callback maps the response on the
 * main thread, and onDestroy cancels the latest call.
 */
package mono.mobile.app.monomusic.mvp.playlist

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import mono.mobile.app.monomusic.model.playlist.PlaylistAllModel
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.queries.PlaylistAllQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class PlaylistPresenterImpl(private val activity: FragmentActivity) :
    PlaylistPresenter {
    companion object {
        private val TAG = PlaylistPresenterImpl::class.java.simpleName
    }
    // MVP
    private val eventViewModel: PlaylistEventModel by lazy {
        // Scoped to the activity, so other users of that activity share this instance.
        ViewModelProviders.of(activity).get(PlaylistEventModel::class.java)
    }

    // Handler
    private val uiHandler = Handler(Looper.getMainLooper())

    // Apollo
    private var playlistFeedCall: ApolloCall<PlaylistAllQuery.Data>? = null
    /**
     * uiHandler makes Apollo run these callbacks on the main thread, where the event value is set.
     */
    private var dataCallback = ApolloCallback(object : ApolloCall.Callback<PlaylistAllQuery.Data>() {
        override fun onResponse(response: Response<PlaylistAllQuery.Data>) {
            // Responses with errors post nothing, and an error-free response without data posts
            // null.
            if (!response.hasErrors()) eventViewModel.setupPlaylist(
                fetchPlaylistResponseToEnriesWithRepositories(response)
            )
        }

        override fun onFailure(e: ApolloException) {
        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, start: Int, limit: Int) {
        // Overwriting the field leaves only the latest request cancellable, and NETWORK_FIRST
        // falls back to the cache when the network fetch fails.
        playlistFeedCall = application.apolloClient().query(
            PlaylistAllQuery.builder().start(start).limit(limit).build())
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        playlistFeedCall?.enqueue(dataCallback)
    }

    /**
     * Returns null when there is no data or no data list; otherwise each entry maps to a
     * PlaylistDataModel with a null third field, so three entries give a three-item list.
     */
    private fun fetchPlaylistResponseToEnriesWithRepositories(response: Response<PlaylistAllQuery.Data>): PlaylistAllModel? {
        var r : PlaylistAllModel? = null
        val list = mutableListOf<PlaylistDataModel>()

        val responseData = response.data() ?: return null
        val playlistAll: PlaylistAllQuery.PlaylistAll = responseData.PlaylistAll()
        playlistAll.data()?.let { data ->
            for (playlist in data) {
                val id = playlist.id()
                val name = playlist.playlist_name()
                val thumbnail = playlist.thumbnail()
                val songData = PlaylistDataModel(id, name, null, thumbnail)
                list.add(songData)
            }

            val total = playlistAll.total()
            val totalAll = playlistAll.total_all()
            r = PlaylistAllModel(total, totalAll, list)
        }

        return r
    }

    override fun onDestroy() {
        // Stops delivery of a pending response.
        playlistFeedCall?.cancel()
    }
}
