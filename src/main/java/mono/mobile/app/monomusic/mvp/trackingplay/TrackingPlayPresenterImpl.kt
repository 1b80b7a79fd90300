/*
 * Sends the start-play and end-play tracking mutations through the application's Apollo client and
 * passes each outcome to the constructor's callback. Rx2Apollo wraps each call, which runs on the
 * IO scheduler and is observed on the Android main thread, so every callback method runs on the
 * main thread. GraphQL errors and transport failures both end in onError. One CompositeDisposable
 * holds every subscription, and onDestroy disposes it.
 */
package mono.mobile.app.monomusic.mvp.trackingplay

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.trackingplay.ResponseSinglePlayModel
import mono.mobile.app.monomusic.mutation.SingleEndPlayMutation
import mono.mobile.app.monomusic.mutation.SingleStartPlayMutation
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

class TrackingPlayPresenterImpl(private var callback: TrackingPlayCallback) :
    TrackingPlayPresenter {
    /**
     * Once onDestroy has disposed this, any subscription added later is disposed at once, so its
     * callback should not be expected.
     */
    private val disposable = CompositeDisposable()

    override fun onTrackingStart(
        application: BaseApplication,
        single_id: String,
        playlist_id: String,
        uid: String,
        platform: AppPlatform
    ) {
        // playlist_id is a non-null String here, so Input.fromNullable always sends it as a
        // defined value, never as an absent input.
        val call = application.apolloClient()
            .mutate(
                SingleStartPlayMutation(
                    single_id,
                    Input.fromNullable(playlist_id),
                    uid,
                    platform
                )
            )
        disposable.add(Rx2Apollo.from(call).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<SingleStartPlayMutation.Data>>() {
                override fun onNext(t: Response<SingleStartPlayMutation.Data>) {
                    // A response can carry GraphQL errors without a transport failure. That case
                    // also goes to onError, and any partial data is dropped.
                    if (!t.hasErrors()) {
                        callback.onStartPlayCallback(fetchDataStartResponseToEntriesWithRepositories(t))
                    } else
                        callback.onError()
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    callback.onError()
                }
            }))
    }

    override fun onTrackingEnd(application: BaseApplication, single_play_id: String) {
        // Only single_play_id is sent, and nothing here links it to an earlier start call, so the
        // caller must supply the id.
        val call = application.apolloClient()
            .mutate(
                SingleEndPlayMutation(
                    single_play_id
                )
            )
        disposable.add(Rx2Apollo.from(call).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<SingleEndPlayMutation.Data>>() {
                override fun onNext(t: Response<SingleEndPlayMutation.Data>) {
                    if (!t.hasErrors()) {
                        callback.onEndPlayCallback(fetchDataEndResponseToEntriesWithRepositories(t))
                    } else
                        callback.onError()
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    callback.onError()
                }
            }))
    }

    /**
     * Returns null when the response has no data even though hasErrors was false, so
     * onStartPlayCallback can receive null. Otherwise it copies only the id and status of
     * SingleStartPlay.
     */
    private fun fetchDataStartResponseToEntriesWithRepositories(response: Response<SingleStartPlayMutation.Data>): ResponseSinglePlayModel? {
        val responseData = response.data() ?: return null
        val feedEntry: SingleStartPlayMutation.SingleStartPlay = responseData.SingleStartPlay()
        return ResponseSinglePlayModel(
            id = feedEntry.id(),
            status = feedEntry.status()
        )
    }

    /**
     * Does the same mapping as the start helper, applied to SingleEndPlay. A response with no data
     * likewise yields null.
     */
    private fun fetchDataEndResponseToEntriesWithRepositories(response: Response<SingleEndPlayMutation.Data>): ResponseSinglePlayModel? {
        val responseData = response.data() ?: return null
        val feedEntry: SingleEndPlayMutation.SingleEndPlay = responseData.SingleEndPlay()
        return ResponseSinglePlayModel(
            id = feedEntry.id(),
            status = feedEntry.status()
        )
    }


    override fun onDestroy() {
        disposable.dispose()
    }
}
