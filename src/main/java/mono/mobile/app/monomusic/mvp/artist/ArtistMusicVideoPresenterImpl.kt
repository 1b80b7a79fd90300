/*
 * Fetches a page of one artist's music videos over GraphQL and passes the result to an
 * activity-scoped event view model. onQuery builds the query from the artist id, start and limit,
 * keeps the call and enqueues it, and the callback runs on the main thread. A clean response is
 * mapped to a MusicVideoArtistModel. A failure, or a response with GraphQL errors, triggers the
 * error setup instead. onDestroy cancels the kept call.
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
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoArtistModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoThumbnailTypeModel
import mono.mobile.app.monomusic.queries.MusicVideoArtistQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class ArtistMusicVideoPresenterImpl(internal val activity: FragmentActivity) : ArtistMusicVideoPresenter {

    /**
     * Created on first access, which normally happens inside a callback. It is scoped to the
     * activity, so views of that activity share this instance.
     */
    internal val eventViewModel: ArtistMusicVideoEventModel by lazy {
        ViewModelProviders.of(activity).get(ArtistMusicVideoEventModel::class.java)
    }

    private val uiHandler = Handler(Looper.getMainLooper())
    private var artistMVFeedCall: ApolloCall<MusicVideoArtistQuery.Data>? = null

    /**
     * ApolloCallback with uiHandler delivers onFailure and onResponse on the main looper, so the
     * view model is not touched from Apollo's worker thread.
     */
    private var dataCallback: ApolloCall.Callback<MusicVideoArtistQuery.Data> = ApolloCallback(object: ApolloCall.Callback<MusicVideoArtistQuery.Data>() {

        override fun onFailure(e: ApolloException) {
            activity.runOnUiThread {
                eventViewModel.setupError()
            }
        }

        override fun onResponse(response: Response<MusicVideoArtistQuery.Data>) {
            // Errors send the error event even if partial data came back, while a clean response
            // with missing data still yields a null model rather than an error.
            if (!response.hasErrors()) {
                eventViewModel.setupArtistMusicVideoList(fetchDataResponseToEntriesWithRepositories(response))
            } else {
                eventViewModel.setupError()
            }
        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, artist_id: String, start: Int, limit: Int) {
        val query = MusicVideoArtistQuery
                .builder()
                .artist_id(artist_id)
                .start(start)
                .limit(limit)
                .build()

        // NETWORK_FIRST reads the cache only when the network request fails. Only the latest call
        // is kept, so onDestroy cancels just that one.
        artistMVFeedCall = application.apolloClient().query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        artistMVFeedCall?.enqueue(dataCallback)
    }

    private fun fetchDataResponseToEntriesWithRepositories(response: Response<MusicVideoArtistQuery.Data>): MusicVideoArtistModel? {
        val data =  ArrayList<MusicVideoDataModel>()

        // A missing level makes the whole result null, while an empty item list gives empty data
        // that still carries the totals.
        val responseData = response.data() ?: return null
        val musicVideoArtist: MusicVideoArtistQuery.MusicVideoArtist = responseData.MusicVideoArtist()
        val items = musicVideoArtist.data() ?: return null

        for (item in items) {

            val thumbnails = item.thumbnails()

            var artist_profile: ArtistProfileModel? = null

            // Only id and name are filled, and the other eight profile fields stay null.
            if (item.artist() != null) {
                val artist = item.artist()
                artist_profile = ArtistProfileModel(artist!!.id(), artist?.artist_name(), null, null, null, null, null, null, null, null)
            }

            val thum = MusicVideoThumbnailTypeModel(
                    thumb = thumbnails?.thumb(),
                    small = thumbnails?.small(),
                    medium = thumbnails?.medium(),
                    large = thumbnails?.large()
            )

            data.add(MusicVideoDataModel(
                    id = item.id(),
                    title = item.title(),
                    detail = null,
                    published_at = null,
                    streams = null,
                    thumbnails = thum,
                    artist = artist_profile
            ))
        }

        val total = musicVideoArtist.total()
        val total_all = musicVideoArtist.total_all()

        return MusicVideoArtistModel(total, total_all, data)
    }

    override fun onDestroy() {
        artistMVFeedCall?.cancel()
    }

    companion object {
        private val TAG = ArtistMusicVideoPresenterImpl::class.java.simpleName
    }
}
