/*
 * Sends a login mutation through the application's Apollo client on an IO thread and handles the
 * reply on the main thread. There it becomes a token model or one of two error events on the
 * activity-scoped LoginEventModel. Subscriptions are kept in one composite so onDestroy can cancel
 * requests still in flight.
 */
package mono.mobile.app.monomusic.mvp.login

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.login.LoginModel
import mono.mobile.app.monomusic.mutation.LoginBrareVanMutation
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

class LoginPresenterImpl(private val activity: FragmentActivity) : LoginPresenter {

    companion object {
        private val TAG = LoginPresenterImpl::class.java.simpleName
    }

    /**
     * Looked up lazily, on first use in a response callback; ViewModelProviders returns the same
     * instance to other code asking with this activity, which is how observers receive these
     * events.
     */
    private val eventViewModel : LoginEventModel by lazy {
        ViewModelProviders.of(activity).get(LoginEventModel::class.java)
    }

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onLogin(
        application: BaseApplication,
        mono_id: String,
        name: String,
        point: Int,
        numeric_id: String,
        profile_pic: String,
        platform: AppPlatform,
        useragent: String
    )
    {
        val call = application.apolloClient().mutate(LoginBrareVanMutation(mono_id, name, Input.fromNullable(point),numeric_id, profile_pic, platform, useragent))
        disposable.add(
            Rx2Apollo.from(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<Response<LoginBrareVanMutation.Data>>() {
                override fun onNext(t: Response<LoginBrareVanMutation.Data>) {
                    if (!t.hasErrors()) {
                        eventViewModel.storeDataLogin(fetchDataResponseToEntriesWithRepositories(t))
                    } else {
                        // Only the first GraphQL error is checked: a message of exactly
                        // user_login_failed means rejected credentials, and any other message is
                        // treated as a generic failure.
                        if(t.errors()[0].message() == "user_login_failed") eventViewModel.setupErrorLoginFailed()
                        else eventViewModel.setupError()
                    }
                }

                // Transport or parsing failures never reach onNext and are reported as the generic
                // error.
                override fun onError(e: Throwable) {
                    eventViewModel.setupError()
                }

                override fun onComplete() {
                }
            })
        )
    }

    override fun onDestroy() {
        // Cancels pending logins; once disposed, the composite disposes anything added later at
        // once, so an onLogin call after onDestroy delivers no event.
        disposable.dispose()
    }

    private fun fetchDataResponseToEntriesWithRepositories(response: Response<LoginBrareVanMutation.Data>): LoginModel? {
        return when (response.data() == null) {
            true -> null
            false -> {
                val memberLogin = response.data()!!.UserLoginBrareVan()
                val token = memberLogin.token()
                return LoginModel(token)
            }
        }
    }
}
