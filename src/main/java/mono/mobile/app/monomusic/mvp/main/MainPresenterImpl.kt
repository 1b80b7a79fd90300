/*
 * Sends a notification registration mutation through the application's Apollo client on an IO
 * thread and keeps the subscription so onDestroy can cancel it. Nothing is reported back to the
 * caller, whatever the outcome.
 */
package mono.mobile.app.monomusic.mvp.main

import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.mutation.NotificationRegisterMutation
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

class MainPresenterImpl(private val activity: FragmentActivity) :
    MainPresenter {

    companion object {
        private val TAG = MainPresenterImpl::class.java.simpleName
    }

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onUpdate(
        application: BaseApplication,
        platform: AppPlatform,
        uid: String,
        fcm_token: String,
        active: Boolean
    )
    {
        val call = application.apolloClient().mutate(NotificationRegisterMutation(platform, uid, fcm_token, active))
        disposable.add(
            Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<Response<NotificationRegisterMutation.Data>>() {
                // Response contents, including any GraphQL errors, are not inspected.
                override fun onNext(t: Response<NotificationRegisterMutation.Data>) {}

                // Network failures are consumed here rather than passed on, so the caller gets no
                // signal either way.
                override fun onError(e: Throwable) {}

                override fun onComplete() {
                }
            })
        )
    }

    override fun onDestroy() {
        // Disposing cancels an in-flight registration, and any later onUpdate on this instance is
        // disposed as soon as it is added.
        disposable.dispose()
    }
}
