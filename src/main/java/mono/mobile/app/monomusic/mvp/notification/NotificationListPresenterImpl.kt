/*
 * Runs two GraphQL queries through the application's Apollo client and turns their results into
 * app models posted to a shared view model. The notification list uses an enqueued ApolloCall
 * whose callback is bound to a main-thread Handler. A single is fetched through an Rx2 observable
 * subscribed on the io scheduler and observed on the main thread. Both paths map raw query data
 * into models, set fields the queries do not return to null, and report problems through the same
 * error event. onDestroy cancels the pending list call and disposes the Rx subscriptions.
 */
package mono.mobile.app.monomusic.mvp.notification

import android.arch.lifecycle.ViewModelProviders
import android.os.Handler
import android.os.Looper
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.notification.NotificationDataModel
import mono.mobile.app.monomusic.model.notification.NotificationTypeModel
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.queries.NotificationListsQuery
import mono.mobile.app.monomusic.queries.SingleQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class NotificationListPresenterImpl(internal val activity: FragmentActivity) : NotificationListPresenter {
    companion object {
        private val TAG = NotificationListPresenterImpl::class.java.simpleName
    }

    /**
     * Holds the most recent list call so onDestroy can cancel it. Each onQuery overwrites this
     * reference.
     */
    private var notificationFeedCall: ApolloCall<NotificationListsQuery.Data>? = null
    /**
     * Scoped to the activity through ViewModelProviders, so anything requesting
     * NotificationListEventModel for the same activity gets this instance and sees its events.
     */
    internal val eventViewModel: NotificationListEventModel by lazy {
        ViewModelProviders.of(activity).get(NotificationListEventModel::class.java)
    }

    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Once disposed in onDestroy, any disposable added later is disposed at once, so single
     * queries cannot run after destroy.
     */
    private val disposable = CompositeDisposable()
    // Delivers the notification list callbacks on the main thread
    private val dataCallback = ApolloCallback<NotificationListsQuery.Data>(NotificationDataCallback(this), uiHandler)

    override fun onQuery(application: BaseApplication) {

        val query = NotificationListsQuery.builder().build()
        // NETWORK_FIRST tries the network and falls back to the normalized cache if that request
        // fails.
        notificationFeedCall = application.apolloClient().query(query).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        // enqueue returns immediately. The result arrives later through dataCallback on the main
        // looper.
        notificationFeedCall.let { it?.enqueue(dataCallback) }
    }

    override fun onQuerySingle(application: BaseApplication, single_id: String) {
        val query = application.apolloClient().query(SingleQuery(single_id)).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)
        val observable = Rx2Apollo.from(query)

        // Network work runs on io, and results are observed on the main thread, which the view
        // model's direct value assignment needs.
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<SingleQuery.Data>>() {
                    override fun onNext(t: Response<SingleQuery.Data>) {
                        if (!t.hasErrors()) {
                            // A response without data maps to null, and that null is still
                            // published as the selected single.
                            eventViewModel.selectSingle(fetchMusicResponseToEntriesWithRepositories(t))
                        } else eventViewModel.setupError()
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
     * Returns null when the response has no data or no NotificationLists field, and an empty list
     * when the field is present but empty. Entries keep the order the server sent them in.
     */
    internal fun fetchDataResponseToEntriesWithRepositories(response: Response<NotificationListsQuery.Data>): List<NotificationDataModel>? {
        val arrayList = arrayListOf<NotificationDataModel>()
        response.data()?.NotificationLists()?.let { listNotif ->
            listNotif.forEach { data ->
                val type = data.type()
                val schedule = data.schedule_data()

                var id = data.id()
                var title = data.title()

                // type is force-unwrapped, so an entry without a type throws NullPointerException
                // inside the callback thread.
                var notifType = NotificationTypeModel(
                        type!!.id(),
                        type.prefix(),
                        type.title()
                )

                var contentId = data.content_id()
                // Only the schedule id, artist id, year and month are copied. All other schedule
                // and artist fields are null, and is_finished is fixed to false.
                var scheduleData = if (schedule == null) null else ArtistScheduleDataModel(
                        schedule.id(),
                        artist = if (schedule.artist() == null) null else ArtistProfileModel(schedule.artist()!!.id(), null, null, null, null, null, null, null, null, null),
                        year = schedule.year(),
                        month = schedule.month(), title = null, description = null, thumbnail = null, location = null, day = null, time = null, start_date = null, end_date = null, is_finished = false)

                var image = data.image()
                var url = data.url()
                var published_at = data.published_at()

                // The third argument is always null because nothing in the query result is read
                // for it.
                arrayList.add(NotificationDataModel(id, title, null, notifType, contentId, scheduleData, image, url, published_at))

            }
            // Non-local return out of the let block. The elvis branch runs only when data or the
            // list field is null.
            return arrayList
        } ?: return null

    }

    private fun fetchMusicResponseToEntriesWithRepositories(response: Response<SingleQuery.Data>): SingleDataModel? {
        // Single() is read without a null check, so whenever data exists the single is assumed
        // present. Only artist and musics are null-checked.
        return response.data()?.let { data ->
            val info = data.Single()
            val artist = info.artist()
            val url_music = info.musics()

            SingleDataModel(
                    id = info.id(),
                    single_name = info.single_name(),
                    thumbnail = info.thumbnail(),
                    lyrics_music = info.lyric_music(), lyric_url = info.lyric_url(),
                    musics = if (url_music != null) MusicUrlModel(
                            url_music.hd(),
                            url_music.medium()
                    ) else null,
                    artist = if (artist != null) ArtistProfileModel(
                            id = artist.id(),
                            artist_name = artist.artist_name(), artist_name_en = null, artist_type = null, image = null, thumbnail = null, description = null, singers = null, is_favorite = null,
                            display_status = artist.display_status()) else null,
                    duration = info.duration(), description = null, type_of_music = null, lyrics = null, melody = null, arrange = null, albums = null
            )
        }
    }

    /**
     * Cancelling keeps the list callback from firing after teardown. Disposing ends any single
     * subscription still running and blocks new ones.
     */
    override fun onDestroy() {
        notificationFeedCall?.cancel()
        disposable.dispose()
    }
}
