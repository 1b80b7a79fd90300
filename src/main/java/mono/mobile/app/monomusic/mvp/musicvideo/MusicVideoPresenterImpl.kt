/*
 * Runs a paged GraphQL query for the music video feed and turns the outcome into events on an
 * activity-scoped view model. onQuery builds the query from start and limit, keeps the call and
 * enqueues it with a callback that is delivered through a main-thread handler. A response without
 * GraphQL errors is mapped into a MusicVideoAllModel and posted as feed data, while a transport
 * failure or an errored response posts an error event. onDestroy cancels the kept call when the
 * screen is torn down.
 */
package mono.mobile.app.monomusic.mvp.musicvideo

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
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoThumbnailTypeModel
import mono.mobile.app.monomusic.queries.MusicVideoAllQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class MusicVideoPresenterImpl(private val activity: FragmentActivity) : MusicVideoPresenter {

    /**
     * Resolved on first use, normally inside a callback; being scoped to the activity, it is the
     * same instance that the screen observes.
     */
    private val eventViewModel by lazy {
        ViewModelProviders.of(activity).get(MusicVideoEventModel::class.java)
    }

    /**
     * Given to ApolloCallback so that onResponse and onFailure run on the main thread, where the
     * events are set.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Holds only the latest call, because each onQuery overwrites it, so onDestroy cancels just
     * that one.
     */
    private var musicVideoFeedCall: ApolloCall<MusicVideoAllQuery.Data>? = null

    private val dataCallback: ApolloCallback<MusicVideoAllQuery.Data> = ApolloCallback(object : ApolloCall.Callback<MusicVideoAllQuery.Data>() {

        override fun onFailure(e: ApolloException) {
            // Keeps the error event on the UI thread, the same thread the response path uses.
            activity.runOnUiThread(object : Runnable {

                override fun run() {
                    eventViewModel.setupError()
                }
            })

        }

        override fun onResponse(response: Response<MusicVideoAllQuery.Data>) {
            // A response that carries GraphQL errors posts an error event here.
            if (!response.hasErrors()) {
                eventViewModel.setupMusicVideo(fetchMusicVideoResponseToEntriesWithRepositories(response))
            } else {
                eventViewModel.setupError()
            }

        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, start: Int, limit: Int) {
        val mMusicVideoQuery: MusicVideoAllQuery = MusicVideoAllQuery.builder().start(start).limit(limit).build()
        // NETWORK_FIRST asks the server first and reads the cache only if the network request
        // fails.
        musicVideoFeedCall = application.apolloClient().query(mMusicVideoQuery).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        musicVideoFeedCall?.enqueue(dataCallback)
    }

    /**
     * Returns null when the response has no data or a null entry list, and setupMusicVideo then
     * posts that null. An empty list gives a model with zero documents. Each entry keeps its id,
     * title, four thumbnail sizes and a reduced artist, and its other fields are null. Example: an
     * entry with no thumbnails becomes MusicVideoThumbnailTypeModel(null, null, null, null).
     */
    private fun fetchMusicVideoResponseToEntriesWithRepositories(response: Response<MusicVideoAllQuery.Data>): MusicVideoAllModel? {
        val mDocuments = ArrayList<MusicVideoDataModel>()
        val responseData = response.data() ?: return null
        val data: MusicVideoAllQuery.MusicVideoAll = responseData.MusicVideoAll()
        val entries = data.data() ?: return null
        entries.forEach {
            val artistProfileModel: ArtistProfileModel?
            val mThumbnailsTypeModel = it.thumbnails()
            val mArtist = it.artist()
            val id: String = it.id()
            val title: String? = it.title()
            val thumb: String? = mThumbnailsTypeModel?.thumb()
            val small: String? = mThumbnailsTypeModel?.small()
            val medium: String? = mThumbnailsTypeModel?.medium()
            val large: String? = mThumbnailsTypeModel?.large()
            val thumbnailsTypeModel = MusicVideoThumbnailTypeModel(thumb, small, medium, large)
            if (mArtist != null) {
                val artist_id: String = mArtist.id()
                val artist_name: String? = mArtist.artist_name()
                val thumbnail: String? = mArtist.thumbnail()
                // Only the id, name and thumbnail are known here, so the remaining profile fields
                // are passed as null.
                artistProfileModel = ArtistProfileModel(artist_id, artist_name, null, null, null, thumbnail, null, null, null, null)
            } else {
                artistProfileModel = null
            }
            mDocuments.add(MusicVideoDataModel(id = id, title = title, detail = null, published_at = null, streams = null, thumbnails = thumbnailsTypeModel, artist = artistProfileModel))
        }
        val total: Int = data.total()
        val total_all: Int = data.total_all()
        return MusicVideoAllModel(total, total_all, mDocuments)
    }

    override fun onDestroy() {
        musicVideoFeedCall?.cancel()
    }

    companion object {
        private val TAG = MusicVideoPresenterImpl::class.java.simpleName
    }
}
