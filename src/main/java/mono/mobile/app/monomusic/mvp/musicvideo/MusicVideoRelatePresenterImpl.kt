/*
 * Loads a page of music videos related to one video id through GraphQL and reports the outcome as
 * events on an activity-scoped view model. onQuery builds the query from the id, start and limit,
 * keeps the call and enqueues it. The callback is delivered on the main thread. A response without
 * GraphQL errors is converted into a MusicVideoAllModel and posted as related data. A failed call
 * or an errored response posts an error event instead. onDestroy must be called to cancel the kept
 * call when the screen ends.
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
import mono.mobile.app.monomusic.queries.MusicVideoRelateArtistQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class MusicVideoRelatePresenterImpl(private val activity: FragmentActivity) : MusicVideoRelatePresenter {

    private val eventViewModel by lazy {
        ViewModelProviders.of(activity).get(MusicVideoRelateEventModel::class.java)
    }

    /**
     * Passed to ApolloCallback so that both callback methods run on the main thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * Only the most recent request is kept, so calling onQuery again replaces the reference that
     * onDestroy cancels.
     */
    private var relateFeedCall: ApolloCall<MusicVideoRelateArtistQuery.Data>? = null

    private val dataCallback: ApolloCallback<MusicVideoRelateArtistQuery.Data> = ApolloCallback(object : ApolloCall.Callback<MusicVideoRelateArtistQuery.Data>() {

        override fun onFailure(e: ApolloException) {
            activity.runOnUiThread(object : Runnable {

                override fun run() {
                    eventViewModel.setupError()
                }
            })
        }

        // GraphQL errors in an otherwise delivered response are treated like a failure and only
        // raise the error event.
        override fun onResponse(response: Response<MusicVideoRelateArtistQuery.Data>) {
            if (!response.hasErrors()) {
                eventViewModel.setupMusicVideoRelate(fetchRelateResponseToEntriesWithRepositories(response))
            } else {
                eventViewModel.setupError()
            }

        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication, music_video_id: String, start: Int, limit: Int) {
        val mMusicVideoRelateQuery = MusicVideoRelateArtistQuery.builder().music_video_id(music_video_id).start(start).limit(limit).build()
        // NETWORK_FIRST asks the server first and uses cached data only if the network request
        // fails.
        relateFeedCall = application.apolloClient().query(mMusicVideoRelateQuery).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        relateFeedCall?.enqueue(dataCallback)
    }

    /**
     * Returns null if the response holds no data or the related list is null, and the view model
     * then receives that null as its value. An empty list still yields a model with no documents
     * plus both totals. A missing thumbnails object leaves all four sizes null.
     */
    private fun fetchRelateResponseToEntriesWithRepositories(response: Response<MusicVideoRelateArtistQuery.Data>): MusicVideoAllModel? {
        val mDocuments = ArrayList<MusicVideoDataModel>()
        val responseData = response.data() ?: return null
        val data: MusicVideoRelateArtistQuery.MusicVideoRelateArtist = responseData.MusicVideoRelateArtist()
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
            // A related video without an artist keeps a null artist rather than an empty profile.
            if (mArtist != null) {
                val artist_id: String = mArtist.id()
                val artist_name: String? = mArtist.artist_name()
                val thumbnail: String? = mArtist.thumbnail()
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

    /**
     * Nothing is cancelled if onQuery was never called.
     */
    override fun onDestroy() {
        relateFeedCall?.cancel()
    }

    companion object {
        private val TAG = MusicVideoRelatePresenterImpl::class.java.simpleName
    }
}
