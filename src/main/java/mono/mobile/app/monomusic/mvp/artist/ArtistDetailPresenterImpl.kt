/*
 * Loads an artist's detail screen data through Apollo GraphQL: a profile query, a per-single
 * detail query and a follow/unfollow mutation. Each call runs on the IO scheduler and is observed
 * on the main thread. Results are mapped into app model objects and pushed, or replaced by error
 * signals, into an activity-scoped ArtistDetailEventModel. Every subscription goes into one shared
 * CompositeDisposable, and onDestroy disposes it. The mapping helpers copy only the fields each
 * query returns and pass null for the rest of each model's constructor.
 */
package mono.mobile.app.monomusic.mvp.artist

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.ArtistDetailModel
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.ResponseUserSetFavoriteArtistModel
import mono.mobile.app.monomusic.model.clip.ClipArtistModel
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.model.clip.ClipThumbnailTypeModel
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoArtistModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoThumbnailTypeModel
import mono.mobile.app.monomusic.model.single.SingleArtistModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mutation.UserSetFavoriteArtistMutation
import mono.mobile.app.monomusic.queries.ArtistProfileQuery
import mono.mobile.app.monomusic.queries.MoreOptionQuery
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class ArtistDetailPresenterImpl(private val activity : FragmentActivity) : ArtistDetailPresenter {

    /**
     * Created lazily on first use and scoped to the activity, so any fragment of the same activity
     * asking ViewModelProviders gets this same instance and its events.
     */
    private val eventViewModel : ArtistDetailEventModel by lazy {
        ViewModelProviders.of(activity).get(ArtistDetailEventModel::class.java)
    }

    /**
     * Holds every in-flight subscription so that onDestroy can cancel them together.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private val TAG = ArtistDetailPresenterImpl::class.java.simpleName
    }

    override fun onQuery(application: BaseApplication, artist_id : String) {
        // NETWORK_FIRST asks the network first and falls back to Apollo's cache if the network
        // request fails.
        val call: ApolloQueryCall<ArtistProfileQuery.Data> = application.apolloClient().query(ArtistProfileQuery(artist_id)).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        disposable.add(
            Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<ArtistProfileQuery.Data>>() {
                    override fun onNext(t : Response<ArtistProfileQuery.Data>) {
                        // Builds one ArtistDetailModel from four independent mappings of the same
                        // response; any of the four may be null without stopping the others.
                        if (!t.hasErrors()) {
                            eventViewModel.setupArtistProfile(
                                ArtistDetailModel(
                                    fetchArtistProfileResponseToEntriesWithRepositories(t),
                                    fetchSingleArtistResponseToEntriesWithRepositories(t),
                                    fetchMusicVideoArtistResponseToEntriesWithRepositories(t),
                                    fetchClipArtistResponseToEntriesWithRepositories(t)
                                )
                            )
                        }else{
                            // Only the first GraphQL error's message is checked. A message equal
                            // to Config.ERROR_ARTIST_NOT_FOUND gets its own event, and every other
                            // message falls to the generic error.
                            when(t.errors()[0].message()){
                                Config.ERROR_ARTIST_NOT_FOUND -> eventViewModel.setupErrorArtist()
                                else -> eventViewModel.setupError()
                            }
                        }
                    }

                    // Network or parsing failures arrive here rather than in onNext, and are
                    // reported like an unrecognised GraphQL error.
                    override fun onError(e: Throwable) {
                        eventViewModel.setupError()
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    override fun onQueryMoreDetail(application: BaseApplication, single_id: String) {
        val call: ApolloQueryCall<MoreOptionQuery.Data> = application.apolloClient().query(MoreOptionQuery(single_id)).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        disposable.add(
            Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<MoreOptionQuery.Data>>() {
                    override fun onNext(t : Response<MoreOptionQuery.Data>) {
                        // Unlike onQuery, any GraphQL error here maps to the same more-detail
                        // error event, whatever its message.
                        if (!t.hasErrors()) {
                            eventViewModel.setupMoreDetail(
                                fetchMoreDetailResponseToEntriesWithRepositories(t)
                            )
                        }else{
                            eventViewModel.setupErrorMoreDetail()
                        }
                    }

                    override fun onError(e: Throwable) {
                        eventViewModel.setupErrorMoreDetail()
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    override fun onFollow(application: BaseApplication, artist_id: String,active : Boolean) {
        val call: ApolloMutationCall<UserSetFavoriteArtistMutation.Data> = application.apolloClient().mutate(
            UserSetFavoriteArtistMutation(
                artist_id,
                active
            )
        )
        disposable.add(
            Rx2Apollo.from(call)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<UserSetFavoriteArtistMutation.Data>>() {
                    override fun onNext(t : Response<UserSetFavoriteArtistMutation.Data>) {
                        if (!t.hasErrors()) {
                            eventViewModel.setupUserFollowArtist(
                                fetchUserSetFavoriteResponseToEntriesWithRepositories(t)
                            )
                        }else{
                            // First error message only: "error_set_favorite_artist" and
                            // "unauthorized" each map to a dedicated event, anything else to the
                            // generic error.
                            when(t.errors()[0].message()){
                                "error_set_favorite_artist" -> eventViewModel.setupErrorSetFavorite()
                                "unauthorized" -> eventViewModel.showAlertUnAuthorized()
                                else -> eventViewModel.setupError()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        eventViewModel.setupError()
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * Cancels all pending calls, so no callback reaches the view model afterwards. A disposed
     * CompositeDisposable cannot be reused; any call made after this has its subscription disposed
     * immediately.
     */
    override fun onDestroy() {
        disposable.dispose()
    }

    /**
     * Returns null when the response has no data. Otherwise it fills only id, name, thumbnail,
     * description and favorite flag, in the constructor's positional slots.
     */
    private fun fetchArtistProfileResponseToEntriesWithRepositories(response: Response<ArtistProfileQuery.Data>): ArtistProfileModel? {
        val data = response.data() ?: return null
        val res   = data.ArtistProfile()
        val id     = res.id()
        val name   = res.artist_name()
        val image  = res.thumbnail()
        val description = res.description()
        val is_favorite = res.is_favorite()
        return ArtistProfileModel(id, name,null,null,null,image,description,null,is_favorite,null)
    }

    /**
     * Returns null when data or the SingleArtist list is missing; an empty list yields a model
     * with zero counts and no entries.
     */
    private fun fetchSingleArtistResponseToEntriesWithRepositories(response: Response<ArtistProfileQuery.Data>): SingleArtistModel? {
        val list  = ArrayList<SingleDataModel>()
        val data = response.data() ?: return null
        val artist_single = data.SingleArtist() ?: return null
        artist_single.forEach {
            val musics = it.musics()
            val res   = it.artist()
            val id     = it.id()
            val name   = it.single_name()
            val image  = it.thumbnail()

            // A single without a musics object gets a null URL model instead of failing.
            val model_music : MusicUrlModel? = if(musics != null){
                MusicUrlModel(musics.hd(),musics.medium())
            }else{
                null
            }

            // The nested artist keeps only id and name; all other profile fields stay null.
            val model_artist : ArtistProfileModel? = if(res != null){
                ArtistProfileModel(res.id(),res.artist_name(),null,null,null,null,null,null,null,null)
            }else{
                null
            }

            val duration = it.duration()

            list.add(SingleDataModel(
                id,name,image,null,null,null,null,null,model_music,null,null,model_artist,null,
                duration
            ))
        }
        // Both count arguments are the number of mapped entries, not server totals; three singles
        // give SingleArtistModel(3, 3, list).
        return SingleArtistModel(list.size,list.size,list)
    }

    /**
     * Uses safe calls throughout, so missing data or MusicVideoArtist both end with a null result
     * rather than an exception at that point.
     */
    private fun fetchMusicVideoArtistResponseToEntriesWithRepositories(response: Response<ArtistProfileQuery.Data>): MusicVideoArtistModel? {
        val list  = ArrayList<MusicVideoDataModel>()
        val res             = response.data()
        val artist_video    = res?.MusicVideoArtist()
        val video_data      = artist_video?.data()
        video_data?.forEach {
            val thumbnail       = it.thumbnails()
            val artist          = it.artist()
            val video_id        = it.id()
            val title           = it.title()
            // A thumbnail model is always built; when thumbnails is null all four sizes are null.
            val thumb_type_model  = MusicVideoThumbnailTypeModel(
                thumbnail?.thumb(),
                thumbnail?.small(),
                thumbnail?.medium(),
                thumbnail?.large()
            )
            val model_artist : ArtistProfileModel? = if(artist != null){
                ArtistProfileModel(artist.id(),artist.artist_name(),null,null,null,
                    null,null,null,null,null)
            }else{
                null
            }
            list.add(MusicVideoDataModel(video_id,title,null,
                null,null,thumb_type_model,model_artist))
        }
        val total       = artist_video?.total()
        val totalAll    = artist_video?.total_all()
        // Requires total and total_all to be present whenever the data list is; the non-null
        // assertions throw otherwise. No data list means a null result even if totals exist.
        return if (video_data != null) {
            MusicVideoArtistModel(total!!, totalAll!!, list)
        } else{
            null
        }
    }

    /**
     * Returns null when the response has no data or ClipArtist has no data list.
     */
    private fun fetchClipArtistResponseToEntriesWithRepositories(response: Response<ArtistProfileQuery.Data>): ClipArtistModel? {
        val list  = ArrayList<ClipDataModel>()
        val data = response.data() ?: return null
        val artist_single = data.ClipArtist()
        artist_single.data() ?: return null
        artist_single.data()?.forEach {
            val clip_artist_list = arrayListOf<ArtistProfileModel>()
            val thumbnails      = it.thumbnails()
            val artists         = it.artists()
            // A clip can credit several artists, each reduced to id and name. A null artists list
            // leaves the clip with an empty artist list.
            artists?.forEach {artist ->
                clip_artist_list.add(ArtistProfileModel(artist.id(),artist.artist_name(),null,null,null,
                    null,null,null,null,null))
            }
            val res             = it.id()
            val title           = it.title()
            val thumb_type_model  = ClipThumbnailTypeModel(
                thumbnails?.thumb(),
                thumbnails?.small(),
                thumbnails?.medium(),
                thumbnails?.large()
            )
            list.add(ClipDataModel(res,title,null,null,null,thumb_type_model,clip_artist_list))
        }

        val total       = artist_single.total()
        val totalAll    = artist_single.total_all()

        // Unlike the singles mapping, the counts come from the response's total and total_all.
        return ClipArtistModel(total,totalAll,list)
    }

    /**
     * Returns null without data. Only this mapping copies lyric URL, lyric music and the artist's
     * display_status.
     */
    private fun fetchMoreDetailResponseToEntriesWithRepositories(response: Response<MoreOptionQuery.Data>): SingleDataModel? {
        val data = response.data() ?: return null
        val res  = data.Single()
        val artist = res.artist()
        val id     = res.id()
        val name   = res.single_name()
        val image  = res.thumbnail()
        val lyric_url   = res.lyric_url()
        val lyric_music = res.lyric_music()

        val model_artist : ArtistProfileModel? = if(artist != null){
            ArtistProfileModel(artist.id(),artist.artist_name(),null,null,null,null,null,null,null,artist.display_status())
        }else{
            null
        }

        // The final duration argument is a fixed -1 and is not read from the response.
        return SingleDataModel(id,name,image,null,null,null,lyric_url,lyric_music,
            null,null,null,model_artist,null,-1)
    }

    /**
     * Returns null without data; otherwise copies the mutation's artist_id, active and status
     * unchanged.
     */
    private fun fetchUserSetFavoriteResponseToEntriesWithRepositories(response: Response<UserSetFavoriteArtistMutation.Data>): ResponseUserSetFavoriteArtistModel? {
        val data = response.data() ?: return null
        val res = data.UserSetFavoriteArtist()
        val artist_id   = res.artist_id()
        val active      = res.active()
        val status      = res.status()
        return ResponseUserSetFavoriteArtistModel(artist_id,active,status)
    }
}
