/*
 * Fetches a playlist and the extra details of a single over GraphQL and turns the responses into
 * app models for the playlist screen. Both query methods run a network-first Apollo call on the IO
 * scheduler, observe on the main thread, map a response without errors and post it to the
 * activity-scoped PlaylistDetailEventModel. The playlist query separates a not-found error from
 * other failures. The detail query reports its failures on its own error event, apart from the
 * playlist errors. All subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package mono.mobile.app.monomusic.mvp.playlist

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.queries.MoreOptionQuery
import mono.mobile.app.monomusic.queries.PlaylistQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class PlaylistDetailPresenterImpl(private val activity: FragmentActivity) : PlaylistDetailPresenter {

    companion object {
        private val TAG = PlaylistDetailPresenterImpl::class.java.simpleName
    }

    /**
     * Looked up lazily from the activity's view model store, so the view that observes
     * PlaylistDetailEventModel through the same activity receives these events.
     */
    private val eventViewModel: PlaylistDetailEventModel by lazy {
        ViewModelProviders.of(activity).get(PlaylistDetailEventModel::class.java)
    }
    /**
     * Holds the subscriptions of both queries. Once it is disposed, anything added to it later is
     * disposed immediately, so a query started after onDestroy never delivers.
     */
    private val disposable = CompositeDisposable()

    override fun onQuery(application: BaseApplication, playlist_id: String) {
        val call = application.apolloClient()
                .query(PlaylistQuery(playlist_id))
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        val observable = Rx2Apollo.from(call)
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<PlaylistQuery.Data>>() {
                    // Runs on the main thread because of the observeOn above, and that is where
                    // the event values are set.
                    override fun onNext(t: Response<PlaylistQuery.Data>) {
                        when {
                            !t.hasErrors() -> {
                                eventViewModel.setupPlaylistDetail(fetchDataResponseToEntriesWithRepositories(t))
                            }
                            // Only the first error's message is compared. Errors
                            // ["playlist_not_found", "x"] give the not-found event, while ["x",
                            // "playlist_not_found"] fall through to the generic error. The list is
                            // not empty here because hasErrors returned true.
                            t.errors()[0].message() == "playlist_not_found" -> {
                                eventViewModel.setupErrorPlaylistNotFound()
                            }
                            else -> {
                                eventViewModel.setupError()
                            }
                        }
                    }

                    override fun onComplete() {
                    }

                    // Transport and parse failures skip the message check and always raise the
                    // generic error, never the not-found one.
                    override fun onError(e: Throwable) {
                        eventViewModel.setupError()
                    }
                })
        )
    }

    /**
     * Uses the same pipeline as onQuery. Every failure here, whether a GraphQL error or a stream
     * error, goes only to setupErrorMoreDetail.
     */
    override fun onQueryMoreDetail(application: BaseApplication, single_id: String) {
        val call = application.apolloClient()
                .query(MoreOptionQuery(single_id))
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        val observable = Rx2Apollo.from(call)
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<MoreOptionQuery.Data>>() {
                    override fun onNext(t: Response<MoreOptionQuery.Data>) {
                        when {
                            !t.hasErrors() -> {
                                eventViewModel.setupMoreDetail(fetchMoreDetailResponseToEntriesWithRepositories(t))
                            }
                            else -> {
                                eventViewModel.setupErrorMoreDetail()
                            }
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        eventViewModel.setupErrorMoreDetail()
                    }
                })
        )
    }


    /**
     * Maps the single from MoreOptionQuery, or returns null when the response has no data, in
     * which case setupMoreDetail posts null. Music URLs and duration are not read: the music slot
     * stays null and duration is passed as -1.
     */
    private fun fetchMoreDetailResponseToEntriesWithRepositories(response: Response<MoreOptionQuery.Data>): SingleDataModel? {
        val data = response.data() ?: return null
        val single: MoreOptionQuery.Single = data.Single()

        val artist = single.artist()
        val id = single.id()
        val single_name = single.single_name()
        val thumbnail = single.thumbnail()
        val lyric_url = single.lyric_url()
        val lyric_music = single.lyric_music()

        var artistProfileModel: ArtistProfileModel? = null
        if (artist != null) {
            val idArtist = artist.id()
            val nameArtist = artist.artist_name()
            val displayStatus = artist.display_status()
            artistProfileModel = ArtistProfileModel(idArtist,
                    nameArtist, null, null, null, null, null, null,
                    null, displayStatus)
        }

        return SingleDataModel(
                id, single_name, thumbnail,
                null, null, null,
                lyric_url, lyric_music,
                null, null, null,
                artistProfileModel,
                null, -1
        )
    }

    /**
     * Builds a PlaylistDataModel from the playlist and its singles, keeping the order the response
     * lists them in. Returns null when the response has no data.
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<PlaylistQuery.Data>): PlaylistDataModel? {

        var singles : MutableList<SingleDataModel> = mutableListOf<SingleDataModel>()

        val data = response.data() ?: return null
        val playlist: PlaylistQuery.Playlist = data.Playlist()

        // A null singles list is treated as empty, so the playlist is still returned, with an
        // empty list of singles.
        for (single in playlist.singles() ?: emptyList()) {
            val artist = single.artist()
            val musicUrl = single.musics()

            var artistProfileModel: ArtistProfileModel? = null
            var musicUrlModel: MusicUrlModel? = null
            if (musicUrl != null) {
                val hd = musicUrl.hd()
                val medium = musicUrl.medium()
                musicUrlModel = MusicUrlModel(hd, medium)
            }
            // Each track's artist gets only an id and a name. Display status stays null here,
            // unlike in the two single mappings.
            if (artist != null) {
                val id_artist = artist.id()
                val name_artist = artist.artist_name()
                artistProfileModel = ArtistProfileModel(id_artist,
                        name_artist, null, null, null,
                        null, null, null,
                        null, null)
            }
            val id = single.id()
            val single_name = single.single_name()
            val thumbnail = single.thumbnail()
            val duration = single.duration()

            // Lyric fields stay null for playlist entries; only the more-detail mapping fills
            // them.
            singles.add(
                    SingleDataModel(
                            id, single_name, thumbnail,
                            null, null, null, null, null,
                            musicUrlModel,
                            null, null,
                            artistProfileModel,
                            null, duration
                    )
            )


        }

        val id_playlist = playlist.id()
        val playlist_name = playlist.playlist_name()
        val singles_playlist = singles
        val thumbnail_playlist = playlist.thumbnail()
        return PlaylistDataModel(
                id_playlist, playlist_name,
                singles_playlist, thumbnail_playlist
        )
    }

    /**
     * Cancels any playlist or detail request still in flight, so no event is set after teardown.
     */
    override fun onDestroy() {
        disposable.dispose()
    }
}
