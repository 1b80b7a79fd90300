/*
 * Loads one artist's video clips over GraphQL and reports them through ArtistVideoEventModel.
 * onQuery builds a ClipArtistQuery, enqueues it network-first and keeps the call so onDestroy can
 * cancel it. The callback maps a clean response into a ClipArtistModel, while a request failure or
 * any GraphQL error becomes an error event instead. The view model is looked up lazily, when the
 * first callback needs it.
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
import mono.mobile.app.monomusic.model.clip.ClipArtistModel
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.model.clip.ClipThumbnailTypeModel
import mono.mobile.app.monomusic.queries.ClipArtistQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class ArtistVideoPresenterImpl(private val activity: FragmentActivity) : ArtistVideoPresenter {
    /**
     * Holds only the latest call, so onDestroy cancels just that one; it is null before the first
     * query.
     */
    private var artistVideoFeedCall: ApolloCall<ClipArtistQuery.Data>? = null

    private val eventViewModel by lazy {
        ViewModelProviders.of(activity).get(ArtistVideoEventModel::class.java)
    }
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * ApolloCallback posts both callbacks to uiHandler, so view model updates happen on the main
     * thread.
     */
    private val dataCallback = ApolloCallback<ClipArtistQuery.Data>(object : ApolloCall.Callback<ClipArtistQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            activity.runOnUiThread {
                eventViewModel.setupError()
            }
        }

        override fun onResponse(response: Response<ClipArtistQuery.Data>) {
            // Errors win over partial data, and a null result from the mapper is passed on as is.
            if (!response.hasErrors()) {
                eventViewModel.setupArtistVideoList(fetchDataResponseToEntriesWithRepositories(response))
            } else {
                eventViewModel.setupError()
            }
        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, artist_id : String,start: Int, limit: Int) {
        val query = ClipArtistQuery.builder()
                .artist_id(artist_id)
                .start(start)
                .limit(limit)
                .build()
        // Reads the normalized cache only if the network request fails.
        artistVideoFeedCall = application.apolloClient()
                .query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        artistVideoFeedCall?.enqueue(dataCallback)
    }

    /**
     * Returns null when the response or its clip list is missing; otherwise each clip keeps only
     * its id, title, thumbnails and the ids and names of its artists. For example, a clip with two
     * artists and no thumbnails yields two ArtistProfileModel entries and four null thumbnail
     * sizes.
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<ClipArtistQuery.Data>): ClipArtistModel? {
        val responseData = response.data() ?: return null
        val clipArtist = responseData.ClipArtist()
        val clipAll = clipArtist.data() ?: return null
        val clipLists = ArrayList<ClipDataModel>()
        clipAll.forEach {
            val artistsInClip = ArrayList<ArtistProfileModel>()
            val thumbnails = it.thumbnails()
            val artists = it.artists()
            artists?.forEach {
                // Here it is the artist, shadowing the outer clip.
                artistsInClip.add(ArtistProfileModel(it.id(), it.artist_name(), null, null, null, null, null, null, null, null))
            }
            val dataClip = ClipDataModel(
                    it.id(),
                    it.title(),
                    null,
                    null,
                    null,
                    ClipThumbnailTypeModel(
                            thumb = thumbnails?.thumb(),
                            small = thumbnails?.small(),
                            medium = thumbnails?.medium(),
                            large = thumbnails?.large()
                    ),
                    artistsInClip
            )
            clipLists.add(dataClip)
        }
        return ClipArtistModel(
                total = clipArtist.total(),
                total_all = clipArtist.total_all(),
                clipData = clipLists
        )
    }

    override fun onDestroy() {
        artistVideoFeedCall?.cancel()
    }

    companion object {
        private val TAG: String = ArtistVideoPresenterImpl::class.java.simpleName
    }
}
