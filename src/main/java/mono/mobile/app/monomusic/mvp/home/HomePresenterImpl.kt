/*
 * Loads the home screen feed and the details of one single over GraphQL and publishes the results
 * to an activity-scoped HomeEventModel. onQuery enqueues a HomeQuery whose callback is delivered
 * through the main-looper handler; the fetch mappers then turn each section of the response into
 * app models, and the results are bundled into one HomeModel or reported as an error.
 * onQuerySingle runs a SingleQuery as an Rx stream on the io scheduler and delivers the mapped
 * single on the main thread. onDestroy cancels the stored feed call and disposes the Rx
 * subscriptions, so it belongs at the end of the owning screen's life.
 */
package mono.mobile.app.monomusic.mvp.home

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.model.HomeModel
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.artist.ArtistRecommendsModel
import mono.mobile.app.monomusic.model.banner.BannerProfileModel
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoThumbnailTypeModel
import mono.mobile.app.monomusic.model.news.NewsAllModel
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.model.playlist.PlaylistAllModel
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.queries.HomeQuery
import mono.mobile.app.monomusic.queries.SingleQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class HomePresenterImpl(private val activity: FragmentActivity): HomePresenter{
    /**
     * Resolved lazily, so ViewModelProviders is first touched when a result arrives. Because it is
     * scoped to the activity, any fragment that asks ViewModelProviders.of(activity) for
     * HomeEventModel sees the same instance and its events.
     */
    private val eventViewModel: HomeEventModel by lazy {
        ViewModelProviders.of(activity).get(HomeEventModel::class.java)
    }
    /**
     * Passed to the ApolloCallback wrapper so that onResponse and onFailure are posted to the main
     * thread rather than run on Apollo's worker thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private val disposable = CompositeDisposable()
    /**
     * Kept only so onDestroy can cancel it. Each onQuery replaces the reference, so only the most
     * recent feed call can be cancelled.
     */
    private var homeFeedCall: ApolloCall<HomeQuery.Data>? = null
    /**
     * A single callback instance is reused by every onQuery call.
     */
    private var dataCallback: ApolloCallback<HomeQuery.Data> = ApolloCallback<HomeQuery.Data>(object: ApolloCall.Callback<HomeQuery.Data>(){
        // Transport and parsing failures arrive here, while GraphQL errors in a delivered response
        // go to onResponse with hasErrors set.
        override fun onFailure(e: ApolloException) {
            run {
                activity.runOnUiThread {
                    eventViewModel.setupError()
                }
            }
        }

        override fun onResponse(response: Response<HomeQuery.Data>) {
            if(!response.hasErrors()){
                // Every mapper reads the same response independently. Any of them may return null
                // for its section, so HomeModel can carry a mix of filled and null sections.
                eventViewModel.setupHomeFeed(HomeModel(fetchBannerResponseToEntriesWithRepositories(response),
                    fetchArtistsRecommendResponseToEntiresWithRepositories(response),
                    fetchNewSinglesResponseToEntriesWithRepositories(response),
                    fetchPlaylistResponseToEntriesWithRepositories(response),
                    fetchMusicVideoResponseToEntriesWithRepositories(response),
                    fetchArtistsResponseToEntriesWithRepositories(response),
                    fetchNewsResponseToEntriesWithRepositories(response)))
            }
            else{
                // This server error is reported with a message; other errors are reported as a failure
                if(response.errors()[0].message() == "Cannot return null for non-nullable field MusicVideoAll.total."){
                    // Only the first entry of errors() is compared, so a matching message in a
                    // later entry falls through to setupError.
                    activity.resources.getString(R.string.alert_error_fetch_data).also { eventViewModel.setupErrorMessage(it) }
                }
                else{
                    eventViewModel.setupError()
                }
            }
        }
    }, uiHandler)

    override fun onQuery(application: BaseApplication) {
        val query: HomeQuery = HomeQuery.builder().build()
        // NETWORK_FIRST asks the server first and falls back to Apollo's cache only when the
        // network request fails.
        homeFeedCall = application.apolloClient().query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        homeFeedCall?.enqueue(dataCallback)
    }

    override fun onQuerySingle(application: BaseApplication, single_id: String) {
        // Adding to the composite lets onDestroy stop the request. Once the composite is disposed,
        // any later add is disposed immediately, so calls after onDestroy never deliver.
        disposable.add(
            Rx2Apollo.from(application.apolloClient().query(SingleQuery(single_id))
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: DisposableObserver<Response<SingleQuery.Data>>(){
                    override fun onComplete() {
                    }

                    // GraphQL errors come through here inside the Response, while network errors
                    // end the stream through onError.
                    override fun onNext(t: Response<SingleQuery.Data>) {
                        if(!t.hasErrors()){
                            // The mapper returns null when the response has no data, and that null
                            // is passed on as the selected single.
                            eventViewModel.setupSelectSingle(fetchMusicResponseToEntriesWithRepositories(t))
                        }
                        else{
                            eventViewModel.setupError()
                        }
                    }

                    override fun onError(e: Throwable) {
                        eventViewModel.setupError()
                    }

                })
        )
    }

    /**
     * Returns null when there is no data or no Banners list, and an empty list when Banners is
     * empty. The description is always set to an empty string.
     */
    internal fun fetchBannerResponseToEntriesWithRepositories(response: Response<HomeQuery.Data>): List<BannerProfileModel>? {
        // Banners come back in server order, one model per entry. For example, three banners, one
        // without schedule_data, yield three models, and the third has a null schedule.
        val bannerModel: MutableList<BannerProfileModel> = mutableListOf()
        val banners = response.data()?.Banners() ?: return null
        banners.forEach {
            val schedule = it.schedule_data()
            val banner = BannerProfileModel(
                id = it.id(), images = it.images(), description = "", url = it.url(), type = it.type(), content_id = it.content_id(),
                schedule_data = if(schedule != null) {
                    val artist = schedule.artist()
                    ArtistScheduleDataModel(
                        schedule.id(), null, null, null, null, null, schedule.month(), schedule.year(), null, null, null,
                        if(artist != null) ArtistProfileModel(
                            artist.id(), null, null, null, null, null, null, null, null, null
                        ) else null,
                        false
                    )
                } else null
            )
            bannerModel.add(banner)
        }
        return bannerModel
    }

    internal fun fetchArtistsRecommendResponseToEntiresWithRepositories(response: Response<HomeQuery.Data>): List<ArtistRecommendsModel>? {
        val artistsRecommendModel: MutableList<ArtistRecommendsModel> = mutableListOf()
        // The elvis return makes the whole section null when either data or the list is missing.
        // An empty list instead gives an empty result.
        val recommends = response.data()?.ArtistRecommends() ?: return null
        recommends.forEach {
            val artistsRecommend = ArtistRecommendsModel(id = it.id(), artist_name = it.artist_name(), artist_name_en = "",
                artist_type = "", image = "", thumbnail = it.thumbnail(), highlight = it.highlight())
            artistsRecommendModel.add(artistsRecommend)
        }
        return artistsRecommendModel
    }

    internal fun fetchNewSinglesResponseToEntriesWithRepositories(response: Response<HomeQuery.Data>): List<SingleDataModel>? {
        val newSinglesModel: MutableList<SingleDataModel> = mutableListOf()
        val newSingles = response.data()?.NewSingles() ?: return null
        newSingles.forEach {
            val app_music = it.musics()
            val art_profile = it.artist()
            // The constructor is positional: text fields the home query does not request get empty
            // strings, and duration is the last argument.
            val newSingle = SingleDataModel(it.id(), it.single_name(), it.thumbnail(), "", null, "", null, "",
                if(app_music != null) MusicUrlModel(hd = app_music.hd(), medium = app_music.medium()) else null,
                "", "",
                if(art_profile != null) ArtistProfileModel(
                    art_profile.id(), art_profile.artist_name(), "", "", "", "", "", null, null, null
                ) else null,
                null,
                it.duration()
            )
            newSinglesModel.add(newSingle)
        }
        return newSinglesModel
    }

    internal fun fetchPlaylistResponseToEntriesWithRepositories(response: Response<HomeQuery.Data>): PlaylistAllModel? {
        val playlistAll: MutableList<PlaylistDataModel> = mutableListOf()
        val responseData = response.data() ?: return null
        // PlaylistAll itself is typed non-null, and only its data list is nullable. A null list
        // drops the whole section, totals included, rather than returning totals with no entries.
        val playlistAllData: HomeQuery.PlaylistAll = responseData.PlaylistAll()
        val playlists = playlistAllData.data() ?: return null
        playlists.forEach {
            // Singles are left null here; the home feed only lists playlists.
            val playlist = PlaylistDataModel(id = it.id(), playlist_name = it.playlist_name(), singles = null, thumbnail = it.thumbnail())
            playlistAll.add(playlist)
        }
        return PlaylistAllModel(
            total = playlistAllData.total(),
            total_all = playlistAllData.total_all(),
            playlistData = playlistAll
        )
    }

    internal fun fetchMusicVideoResponseToEntriesWithRepositories(response: Response<HomeQuery.Data>): MusicVideoAllModel? {
        val newsAll: MutableList<MusicVideoDataModel> = mutableListOf()
        val responseData = response.data() ?: return null
        val musicVideoAll: HomeQuery.MusicVideoAll = responseData.MusicVideoAll()
        val musicVideos = musicVideoAll.data() ?: return null
        musicVideos.forEach {
            val thumbnails = it.thumbnails()
            val artist = it.artist()
            val news = MusicVideoDataModel(id = it.id(), title = it.title(), detail = null,
                published_at = null, streams = null,
                thumbnails = MusicVideoThumbnailTypeModel(
                    thumb = thumbnails?.thumb(), small = thumbnails?.small(),
                    medium = thumbnails?.medium(), large = thumbnails?.large()
                ),
                artist = if(artist != null) ArtistProfileModel(
                    artist.id(), artist.artist_name(), null, null, null, artist.thumbnail(), null, null, null, null
                ) else null)
            newsAll.add(news)
        }
        // total and total_all are copied unchanged from the server; this method does not check
        // them against the list size.
        return MusicVideoAllModel(
            total = musicVideoAll.total(),
            total_all = musicVideoAll.total_all(),
            musicVideoData = newsAll
        )
    }

    internal fun fetchArtistsResponseToEntriesWithRepositories(response: Response<HomeQuery.Data>): List<ArtistProfileModel>? {
        val artists: MutableList<ArtistProfileModel> = mutableListOf()
        // The same null and empty rules as the banner mapper apply: missing data gives null, and
        // an empty list gives an empty list.
        val artistRandoms = response.data()?.ArtistRandoms() ?: return null
        artistRandoms.forEach {
            // Image and thumbnail are the only media fields kept; other text fields become empty
            // strings.
            val artist = ArtistProfileModel(it.id(), it.artist_name(), "", "", it.image(), it.thumbnail(), "", null, null, null)
            artists.add(artist)
        }
        return artists
    }

    internal fun fetchNewsResponseToEntriesWithRepositories(response: Response<HomeQuery.Data>): NewsAllModel? {
        val newsAll: MutableList<NewsDataModel> = mutableListOf()
        val responseData = response.data() ?: return null
        val newsAllData: HomeQuery.NewsAll = responseData.NewsAll()
        // A null data list returns null for the whole news section, as in the playlist mapper.
        val newsList = newsAllData.data() ?: return null
        newsList.forEach {
            // Detail and link are set to empty strings because the home query leaves them out.
            val news = NewsDataModel(id = it.id(), title = it.title(), detail = "", date = it.date(), link = "", thumbnail = it.thumbnail())
            newsAll.add(news)
        }
        return NewsAllModel(
            total = newsAllData.total(),
            total_all = newsAllData.total_all(),
            newsData = newsAll
        )
    }

    /**
     * Used only by onQuerySingle. Unlike the home mapper, it fills lyric_music and the artist's
     * display_status, and it leaves unrequested fields null rather than empty.
     */
    private fun fetchMusicResponseToEntriesWithRepositories(response: Response<SingleQuery.Data>): SingleDataModel? {
        // let makes the result null whenever the response carries no data, so the caller never
        // sees a partly built model.
        return response.data()?.let { responseData ->
            val single: SingleQuery.Single = responseData.Single()
            val artist = single.artist()
            SingleDataModel(
                single.id(), single.single_name(), single.thumbnail(), null, null, null, null, single.lyric_music(),
                single.musics()?.let { musics ->
                    MusicUrlModel(hd = musics.hd(), medium = musics.medium())
                },
                null, null,
                if(artist != null) ArtistProfileModel(
                    artist.id(), artist.artist_name(), null, null, null, null, null, null, null, artist.display_status()
                ) else null,
                null,
                single.duration()
            )
        }
    }

    override fun onDestroy() {
        // Both calls are safe before any query: the safe call skips a null call, and disposing an
        // empty composite only marks it disposed.
        homeFeedCall?.cancel()
        disposable.dispose()
    }

    companion object {
        private val TAG = HomePresenterImpl::class.java.simpleName
    }
}
