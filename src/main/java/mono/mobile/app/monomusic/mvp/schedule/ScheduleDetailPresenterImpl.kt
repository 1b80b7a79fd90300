/*
 * Fetches one artist's schedule for a given month and year over GraphQL and hands it, as a list of
 * ArtistScheduleDataModel, to an event view model scoped to the activity. onQuery builds a
 * network-first Apollo query and runs it on the IO scheduler, with results delivered on the main
 * thread. onNext maps a clean response through fetchDataResponseToEntriesWithRepositories, while a
 * transport failure or a response carrying GraphQL errors raises the view model's error event
 * instead. Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package mono.mobile.app.monomusic.mvp.schedule

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.queries.ArtistSchedulesQuery
import mono.mobile.app.monomusic.utility.BaseApplication

@SuppressLint("CheckResult")
class ScheduleDetailPresenterImpl(private val activity: FragmentActivity): ScheduleDetailPresenter {

    companion object {
        private val TAG = ScheduleDetailPresenterImpl::class.java.simpleName
    }

    /**
     * Resolved lazily, so the activity is first asked for the view model inside a callback, which
     * always runs on the main thread because of observeOn.
     */
    private val eventViewModel by lazy {
        ViewModelProviders.of(activity).get(ScheduleDetailEventModel::class.java)
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later at once, so an onQuery
     * after onDestroy never delivers a result.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onQuery(application: BaseApplication, artist_id: String, month: String, year: String) {
        // NETWORK_FIRST asks the server first and falls back to Apollo's cache only if the network
        // request fails.
        val call = application.apolloClient().query(ArtistSchedulesQuery(artist_id, month, year))
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // Keeping the subscription lets onDestroy cancel a request still in flight, so no callback
        // reaches the view model after the activity is gone.
        disposable.add(
                Rx2Apollo.from(call)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<Response<ArtistSchedulesQuery.Data>>() {
                            override fun onError(e: Throwable) {
                                eventViewModel.setupError()
                            }

                            // Completion needs no handling, because every result goes through
                            // onNext.
                            override fun onComplete() {}

                            @SuppressLint("CheckResult")
                            override fun onNext(t: Response<ArtistSchedulesQuery.Data>) {
                                // GraphQL errors arrive inside a normal response rather than
                                // through onError, so any error, even alongside partial data, is
                                // reported as a failure here.
                                if (!t.hasErrors()) {
                                    // The mapped list may be null when the response has no data or
                                    // no ArtistSchedules field, and it is passed on as is.
                                    eventViewModel.setupScheduleData(fetchDataResponseToEntriesWithRepositories(t))
                                } else {
                                    eventViewModel.setupError()
                                }
                            }
                        })
        )
    }

    /**
     * Returns null when the response has no data or ArtistSchedules is null, but returns an empty
     * list when the server sends an empty schedule. For example, three events give three models in
     * the server's order, each with description left null and is_finished copied through.
     */
    @SuppressLint("CheckResult")
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<ArtistSchedulesQuery.Data>): List<ArtistScheduleDataModel>? {

        val items = ArrayList<ArtistScheduleDataModel>()
        val data = response.data() ?: return null
        val ArtistSchedulesData = data.ArtistSchedules() ?: return null

        for (singleEvent in ArtistSchedulesData) {
            items.add(
                    ArtistScheduleDataModel(
                            id = singleEvent.id(),
                            title = singleEvent.title(),
                            description = null,
                            thumbnail = singleEvent.thumbnail(),
                            location = singleEvent.location(),
                            day = singleEvent.day(),
                            month = singleEvent.month(),
                            year = singleEvent.year(),
                            time = singleEvent.time(),
                            start_date = singleEvent.start_date(),
                            end_date = singleEvent.end_date(),
                            artist = singleEvent.artist()?.let {
                                // Only id, name and thumbnail come from the query. The other
                                // profile fields are left null.
                                ArtistProfileModel(
                                        id = it.id(),
                                        artist_name = it.artist_name(),
                                        artist_name_en = null,
                                        artist_type = null,
                                        image = null,
                                        thumbnail = it.thumbnail(),
                                        description = null,
                                        singers = null,
                                        is_favorite = null,
                                        display_status = null
                                )
                            },
                            is_finished = singleEvent.is_finished()
                    )
            )
        }
        // Items keep the order of ArtistSchedulesData.
        return items
    }

    /**
     * After this, the presenter cannot run further queries.
     */
    override fun onDestroy() {
        disposable.dispose()
    }
}
