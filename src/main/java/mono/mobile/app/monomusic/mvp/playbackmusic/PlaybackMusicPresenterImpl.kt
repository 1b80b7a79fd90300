/*
 * Loads one single over GraphQL for playback and reports the outcome through the activity's
 * PlaybackMusicEventModel. onQeury builds a network-first Apollo call, runs it on the IO scheduler
 * and handles the result on the main thread. A response without errors is mapped into a
 * SingleDataModel and posted; GraphQL errors or a failed stream raise the error event instead.
 * Every subscription goes into one CompositeDisposable, and onDestroy disposes it.
 */
package mono.mobile.app.monomusic.mvp.playbackmusic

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
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.queries.SingleQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class PlaybackMusicPresenterImpl (private val activity: FragmentActivity) : PlaybackMusicPresenter {

    companion object {
        private val TAG = PlaybackMusicPresenterImpl::class.java.simpleName
    }

    /**
     * Looked up lazily, on the first callback, from the activity's view model store, so any view
     * that observes through the same activity sees these events.
     */
    private val eventViewModel: PlaybackMusicEventModel by lazy {
        ViewModelProviders.of(activity).get(PlaybackMusicEventModel::class.java)
    }
    private val disposable = CompositeDisposable()

    override fun onQeury(application: BaseApplication, single_id: String) {
        val call = application.apolloClient()
                .query(SingleQuery(single_id))
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        val observable = Rx2Apollo.from(call)
        // The call is tracked here so that onDestroy can cancel it. subscribeOn keeps the request
        // off the main thread, and observeOn brings the callbacks back to the main thread, where
        // the event values are set.
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<SingleQuery.Data>>() {
                    override fun onNext(t: Response<SingleQuery.Data>) {
                        when {
                            // A response with no GraphQL errors is posted even when its data is
                            // null, and in that case observers receive null.
                            !t.hasErrors() -> {
                                eventViewModel.setupPlaybackMusic(fetchDataResponseToEntriesWithRepositories(t))
                            }
                            else -> {
                                eventViewModel.setupError()
                            }
                        }
                    }

                    override fun onComplete() {
                    }

                    // Network, parsing and other stream failures arrive here rather than in
                    // onNext, and they raise the same error event.
                    override fun onError(e: Throwable) {
                        eventViewModel.setupError()
                    }
                })
        )
    }

    /**
     * Copies the queried single's fields into a SingleDataModel, or returns null when the response
     * has no data. The artist and the music URLs become nested models only when the response
     * includes them; otherwise those slots stay null.
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<SingleQuery.Data>): SingleDataModel? {
        val data = response.data() ?: return null
        val single: SingleQuery.Single = data.Single()

        val artist = single.artist()
        val id = single.id()
        val single_name = single.single_name()
        val thumbnail = single.thumbnail()
        val lyric_url = single.lyric_url()
        val lyric_music = single.lyric_music()
        val musics = single.musics()

        var artistProfileModel: ArtistProfileModel? = null
        if (artist != null) {
            val id_artist = artist.id()
            val name_artist = artist.artist_name()
            val display_status = artist.display_status()
            artistProfileModel = ArtistProfileModel(id_artist,
                    name_artist, null, null, null, null, null, null,
                    null, display_status)
        }

        // Fields SingleQuery does not request stay null.
        return SingleDataModel(
                id, single_name, thumbnail,
                null, null, null,
                lyric_url, lyric_music,
                if (musics != null) MusicUrlModel(musics.hd(), musics.medium()) else null, null, null,
                artistProfileModel,
                null, single.duration()
        )
    }

    override fun onDestroy() {
        // Disposing also cancels any request still in flight, and any subscription added after
        // this point is disposed at once.
        disposable.dispose()
    }



}
