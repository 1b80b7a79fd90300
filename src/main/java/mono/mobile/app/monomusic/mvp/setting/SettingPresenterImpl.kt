/*
 * Reads and changes a user's notification setting over GraphQL and reports each outcome through
 * the activity-scoped SettingEventModel. onQuery runs a network-first query and onUpdate runs a
 * mutation. Both work on the IO scheduler and call back on the main thread. A clean response is
 * mapped to a model and posted to its own event, and a transport failure or a GraphQL error posts
 * the shared error event. Both calls share one CompositeDisposable, so onDestroy cancels whichever
 * requests are still pending.
 */
package mono.mobile.app.monomusic.mvp.setting

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.notification.NotificationSettingModel
import mono.mobile.app.monomusic.model.notification.ResponseNotificationSettingModel
import mono.mobile.app.monomusic.mutation.NotificationSetSettingMutation
import mono.mobile.app.monomusic.queries.NotificationGetSettingQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class SettingPresenterImpl(private val activity: FragmentActivity): SettingPresenter {

    companion object {
        private val TAG = SettingPresenterImpl::class.java.simpleName
    }

    /**
     * Lazy, so the view model is first looked up on the main thread inside a callback.
     */
    private val eventViewModel by lazy {
        ViewModelProviders.of(activity).get(SettingEventModel::class.java)
    }

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onQuery(application: BaseApplication, uid: String) {

        // NETWORK_FIRST uses Apollo's cache only when the network request fails.
        val apolloCall = application.apolloClient().query(NotificationGetSettingQuery(uid))
                .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        disposable.add(
                Rx2Apollo.from(apolloCall)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<Response<NotificationGetSettingQuery.Data>>() {
                            override fun onNext(t: Response<NotificationGetSettingQuery.Data>) {
                                // GraphQL errors come back in a normal response, not through
                                // onError, so they are checked here.
                                if (!t.hasErrors()) {
                                    eventViewModel.setupNotificationSetting(fetchDataResponseToEntriesWithRepositories(t))
                                } else {
                                    eventViewModel.setupError()
                                }
                            }

                            override fun onError(e: Throwable) {
                                // Network or parsing failures end up here, and they raise the same
                                // error event as a GraphQL error.
                                eventViewModel.setupError()
                            }

                            override fun onComplete() {
                            }
                        })
        )
    }

    override fun onUpdate(application: BaseApplication, uid: String, active: Boolean) {

        val apolloCall = application.apolloClient().mutate(NotificationSetSettingMutation(uid, active))

        disposable.add(
                Rx2Apollo.from(apolloCall)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<Response<NotificationSetSettingMutation.Data>>() {
                            override fun onNext(t: Response<NotificationSetSettingMutation.Data>) {
                                if (!t.hasErrors()) {
                                    // Posts the mapped result, which is null if the mutation
                                    // returned no data or no NotificationSetSetting.
                                    eventViewModel.updateNotificationSetting(fetchUpdateResponseToEntriesWithRepositories(t))
                                } else {
                                    eventViewModel.setupError()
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
     * Returns null when either the data or NotificationGetSetting is missing. Otherwise it copies
     * uid and active, so a setting with active true becomes NotificationSettingModel(uid, true).
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<NotificationGetSettingQuery.Data>): NotificationSettingModel? {

        val data = response.data() ?: return null
        val getNotifySetting = data.NotificationGetSetting() ?: return null

        return NotificationSettingModel(
                uid = getNotifySetting.uid(),
                active = getNotifySetting.active()
        )
    }

    /**
     * Returns null when the mutation result is missing. Its arguments are positional, so their
     * order of uid, active and status must match the constructor.
     */
    private fun fetchUpdateResponseToEntriesWithRepositories(response: Response<NotificationSetSettingMutation.Data>): ResponseNotificationSettingModel? {

        val data = response.data() ?: return null
        val setNotifySetting = data.NotificationSetSetting() ?: return null

        return ResponseNotificationSettingModel(
                setNotifySetting.uid(),
                setNotifySetting.active(),
                setNotifySetting.status()
        )
    }

    /**
     * Later onQuery or onUpdate calls are disposed as soon as they are added, so they never report
     * back.
     */
    override fun onDestroy() {
        disposable.dispose()
    }

}
