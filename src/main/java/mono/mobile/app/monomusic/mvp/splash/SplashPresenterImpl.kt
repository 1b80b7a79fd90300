/*
 * Performs the splash screen's server calls with Apollo wrapped in RxJava. These are a
 * network-first version check for the Android platform and a notification-view mutation whose
 * result is not used. Both subscribe on the io scheduler, deliver on the main thread, and are
 * tracked in one CompositeDisposable that onDestroy disposes. Version-check results become
 * SplashEventModel events: either a parsed AppVersionModel or a navigation event chosen from the
 * first GraphQL error message.
 */
package mono.mobile.app.monomusic.mvp.splash

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import android.util.Log

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.version.AppVersionModel
import mono.mobile.app.monomusic.mutation.NotificationViewMutation
import mono.mobile.app.monomusic.queries.AppVersionCheckQuery
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

class SplashPresenterImpl(private val activity: FragmentActivity) : SplashPresenter {


    companion object {
        private val TAG: String = SplashPresenterImpl::class.java.simpleName
    }

    /**
     * Holds both subscriptions. After onDestroy disposes it, RxJava disposes anything added later
     * straight away, so the presenter does no further work once destroyed.
     */
    private val disposable = CompositeDisposable()

    private val eventViewModel : SplashEventModel by lazy { ViewModelProviders.of(activity).get(SplashEventModel::class.java) }

    override fun onValidateVersion(application: BaseApplication, versions : String) {

        // The platform is always ANDROID; versions is passed into the query unchanged.
        val dataCall = application.apolloClient().query(AppVersionCheckQuery(AppPlatform.ANDROID,versions))
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        disposable.add(Rx2Apollo.from(dataCall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<AppVersionCheckQuery.Data>>(){
                override fun onComplete() {

                }

                // Only the first error is inspected. For example, a first message of
                // "authentication_failed" fires setupTokenExpired, while any unrecognised message
                // falls through to navigateError.
                override fun onNext(t: Response<AppVersionCheckQuery.Data>) {
                    if(!t.hasErrors()){
                        eventViewModel.navigateVersion(fetchDataResponseToRepositories(t))
                    } else {
                        Log.e(TAG, "onNext: ${t.errors()[0].message()}" )
                        // Map the server's error code to the matching navigation event
                        when (t.errors()[0].message()){

                            "version_not_found" ->
                                eventViewModel.navigateVersionNotFound()
                            "authentication_failed" ->
                                eventViewModel.setupTokenExpired()
                            else ->
                                eventViewModel.navigateError()
                        }
                    }
                }

                // Failures raised by the call itself, rather than returned as GraphQL errors, are
                // shown through the same generic error event as an unknown server message.
                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ${e.message}" )
                    eventViewModel.navigateError()
                }

            }))
    }

    override fun onUpdateNotificationView(application: BaseApplication, uid: String, notification_id: String, platform: AppPlatform) {

        val mutationCall = application.apolloClient()
            .mutate(NotificationViewMutation(uid,notification_id,platform))

        // All three callbacks are empty, so neither the response nor an error reaches the UI. The
        // subscription is added only so that onDestroy can dispose it.
        disposable.add(Rx2Apollo.from(mutationCall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<NotificationViewMutation.Data>>() {

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(t: Response<NotificationViewMutation.Data>) {

                }
            }))
    }

    /**
     * Returns null when the response has no data. Otherwise it copies versions, state and store
     * from AppVersionCheck into a new AppVersionModel, and navigateVersion posts whichever value
     * results.
     */
    private fun fetchDataResponseToRepositories(response: Response<AppVersionCheckQuery.Data>): AppVersionModel? {
        val data = response.data()
        if (data != null){

            val datas = data.AppVersionCheck()

            return AppVersionModel(datas.versions(), datas.state(), datas.store())
        }
        return null
    }

    /**
     * Disposing stops in-flight subscriptions from delivering, so no event reaches
     * SplashEventModel after the owner is destroyed.
     */
    override fun onDestroy() {
        disposable.dispose()
    }
}
