/*
 * Runs the music video query and the favorite-artist mutation through Apollo with RxJava, and
 * turns each reply into an event on the activity's MusicVideoDetailEventModel. Work runs on the io
 * scheduler and results come back on the main thread. There, the private fetch methods map success
 * data into app models, and GraphQL errors are sorted by their first message. Every subscription
 * goes into one CompositeDisposable, so onDestroy cancels all pending calls. After that, the
 * composite disposes anything added later at once.
 */
package mono.mobile.app.monomusic.mvp.musicvideo

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.ResponseUserSetFavoriteArtistModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoStreamTypeModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoThumbnailTypeModel
import mono.mobile.app.monomusic.mutation.UserSetFavoriteArtistMutation
import mono.mobile.app.monomusic.queries.MusicVideoQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class MusicVideoDetailPresenterImpl(private val activity : FragmentActivity) : MusicVideoDetailPresenter {

    companion object {

        private val TAG = MusicVideoDetailPresenterImpl::class.java.simpleName
    }

    /**
     * Resolved on first use; ViewModelProviders returns the instance scoped to the activity, so
     * the screen observing it and this presenter share the same event model.
     */
    private val eventViewModel by lazy { ViewModelProviders.of(activity).get(MusicVideoDetailEventModel::class.java) }

    private val disposable = CompositeDisposable()

    /* LifeCycle Methods */

    override fun onQuery(application: BaseApplication, music_video_id: String) {

        // NETWORK_FIRST asks the server first and reads the Apollo cache only when the network
        // fetch fails.
        val apolloCall = application.apolloClient()
                .query(MusicVideoQuery(music_video_id))
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        disposable.add(Rx2Apollo.from(apolloCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<Response<MusicVideoQuery.Data>>(){

            override fun onNext(response: Response<MusicVideoQuery.Data>) {

                // One response feeds two events, both mapped from the same data: the main video
                // detail first, then its related list.
                if(!response.hasErrors()){

                    eventViewModel.setupMusicVideoDetail(fetchDataResponseToEntriesWithRepositories(response))

                    eventViewModel.setupMusicVideoRelate(fetchRelateResponseToEntriesWithRepositories(response))
                }
                else{

                    // Only the first GraphQL error decides the event. For example, a reply whose
                    // first error is musicvideo_not_found fires setupErrorMusicVideo, and any
                    // other message falls back to setupError.
                    val errorReason = response.errors()[0].message()

                    if(errorReason == "musicvideo_not_found"){

                        eventViewModel.setupErrorMusicVideo()
                    }else{

                        eventViewModel.setupError()
                    }
                }
            }

            // Transport or parsing failures arrive here rather than in onNext, and all of them map
            // to the generic error event.
            override fun onError(e: Throwable) {

                eventViewModel.setupError()
            }

            override fun onComplete() {}
        }))
    }

    override fun onFollow(application: BaseApplication, artist_id: String, active: Boolean) {

        // artist_id and active are passed through as given, and unlike onQuery no response fetcher
        // is set on this call.
        val apolloCall = application.apolloClient().mutate(
                UserSetFavoriteArtistMutation(artist_id, active))

        disposable.add(Rx2Apollo.from(apolloCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<Response<UserSetFavoriteArtistMutation.Data>>(){

            override fun onNext(response: Response<UserSetFavoriteArtistMutation.Data>) {

                // A successful reply is turned into a ResponseUserSetFavoriteArtistModel, which is
                // null if the response carries no data.
                if(!response.hasErrors()){

                    eventViewModel.setupUserFollowArtist(fetchUserSetFavoriteResponseToEntriesWithRepositories(response))
                }
                else{

                    // As in onQuery, only the first error message is matched:
                    // error_set_favorite_artist and unauthorized each get their own event, and
                    // anything else gets the generic one.
                    when (response.errors()[0].message()) {

                        "error_set_favorite_artist" -> eventViewModel.setupErrorSetFavorite()

                        "unauthorized" -> eventViewModel.showAlertUnAuthorized()

                        else -> eventViewModel.setupError()
                    }
                }
            }

            override fun onError(e: Throwable) {

                eventViewModel.setupError()
            }

            override fun onComplete() {}
        }))
    }

    override fun onDestroy() {

        // Disposing cancels both kinds of in-flight call, so their callbacks no longer reach the
        // event model.
        disposable.dispose()
    }

    /* LifeCycle Methods */

    /* Private Methods */

    private fun fetchDataResponseToEntriesWithRepositories(response: Response<MusicVideoQuery.Data>) : MusicVideoDataModel? {

        // Returns null when the response has no data. Otherwise it builds one MusicVideoDataModel
        // from the MusicVideo field; the streams and thumbnails models are always created, with
        // null members when the server omits those objects.
        return response.data()?.let {

            val id = it.MusicVideo().id()

            val title = it.MusicVideo().title()

            val streamType = MusicVideoStreamTypeModel(

                    hls = it.MusicVideo().streams()?.hls(), mp4 = it.MusicVideo().streams()?.mp4())

            val thumbType = MusicVideoThumbnailTypeModel(

                    thumb = it.MusicVideo().thumbnails()?.thumb(),

                    small = it.MusicVideo().thumbnails()?.small(),

                    medium = it.MusicVideo().thumbnails()?.medium(),

                    large = it.MusicVideo().thumbnails()?.large())

            // A missing artist gives a null profile. A present one copies id, name, thumbnail,
            // favorite and display status, and the fields this query lacks are null.
            val artist = it.MusicVideo().artist()

            val artistProfile = artist?.let {

                ArtistProfileModel(

                    id = it.id(),

                    artist_name = it.artist_name(), artist_name_en = null, artist_type = null, image = null,

                    thumbnail = it.thumbnail(), description = null, singers = null,

                    is_favorite = it.is_favorite(),

                    display_status = it.display_status())
            }

            // This query does not supply a detail or a timestamp, so detail and published_at are set to null.
            MusicVideoDataModel(

                    id = id,

                    title = title,

                    streams = streamType,

                    artist = artistProfile,

                    thumbnails = thumbType,

                    detail = null,

                    published_at = null)
        }
    }

    /**
     * relateList is declared outside let so the loop inside can append to it before the model is
     * built.
     */
    private fun fetchRelateResponseToEntriesWithRepositories(response: Response<MusicVideoQuery.Data>) : MusicVideoAllModel? {

        val relateList: MutableList<MusicVideoDataModel> = mutableListOf()

        // Two cases return null from the whole method rather than an empty model: no data at all,
        // or a null data list under MusicVideoRelateArtist. The return inside let exits the
        // function because let is inline.
        return response.data()?.let {

            (it.MusicVideoRelateArtist().data() ?: return null).forEach { item ->

                val thumbType = MusicVideoThumbnailTypeModel(

                        thumb = item.thumbnails()?.thumb(),

                        small = item.thumbnails()?.small(),

                        medium = item.thumbnails()?.medium(),

                        large = item.thumbnails()?.large())

                val artist = item.artist()

                val artistProfile = artist?.let {

                    // Related entries carry only id, name and thumbnail. Favorite and display
                    // status and the other profile fields are null.
                    ArtistProfileModel(

                            id = it.id(),

                            artist_name = it.artist_name(), artist_name_en = null, artist_type = null, image = null,

                            thumbnail = it.thumbnail(), description = null, singers = null, is_favorite = null, display_status = null)
                }

                // Related entries have no streams, detail or publish time, so only id, title,
                // thumbnails and artist are filled.
                val musicVideoDataModel = MusicVideoDataModel(

                        id = item.id(),

                        title = item.title(),

                        thumbnails = thumbType,

                        artist = artistProfile, detail = null, published_at = null, streams = null)

                relateList.add(musicVideoDataModel)
            }

            // total and total_all are copied from the server as they are, not counted from
            // relateList. For example, if three items come back, total still holds whatever number
            // the server reported.
            MusicVideoAllModel(

                    total = it.MusicVideoRelateArtist().total(),

                    total_all = it.MusicVideoRelateArtist().total_all(),

                    musicVideoData = relateList)
        }
    }

    private fun fetchUserSetFavoriteResponseToEntriesWithRepositories(response: Response<UserSetFavoriteArtistMutation.Data>): ResponseUserSetFavoriteArtistModel? {

        // Null data yields null. Otherwise artist_id, active and status from UserSetFavoriteArtist
        // are passed by position to the model's constructor, so their order must match its
        // parameters.
        return response.data()?.let {

            val artistId = it.UserSetFavoriteArtist().artist_id()
            val isFavorite = it.UserSetFavoriteArtist().active()
            val status = it.UserSetFavoriteArtist().status()

            ResponseUserSetFavoriteArtistModel(artistId, isFavorite, status)
        }
    }

    /* Private Methods */
}
