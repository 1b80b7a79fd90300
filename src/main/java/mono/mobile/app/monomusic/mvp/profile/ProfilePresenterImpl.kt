/*
 * Loads the user profile with a GraphQL query and saves edits with a mutation, turning each
 * outcome into a call on a ProfileEventModel taken from the hosting activity. Both requests run on
 * an IO thread and deliver on the main thread. A good response is mapped into a UserProfileModel,
 * and an error response is sorted by its first error's message. All subscriptions share one
 * CompositeDisposable, so onDestroy drops any pending result.
 */
package mono.mobile.app.monomusic.mvp.profile

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import mono.mobile.app.monomusic.model.brarevan.BrareVanProviderModel
import mono.mobile.app.monomusic.model.profile.UserProfileModel
import mono.mobile.app.monomusic.mutation.UserProfileUpdateMutation
import mono.mobile.app.monomusic.queries.UserProfileQuery
import mono.mobile.app.monomusic.utility.BaseApplication

class ProfilePresenterImpl (private val activity: FragmentActivity): ProfilePresenter {

    /**
     * Created on first use; ViewModelProviders keys the instance to the activity, so fragments of
     * that activity observe the same event model.
     */
    private val eventViewModel: ProfileEventModel by lazy { ViewModelProviders.of(activity).get(ProfileEventModel::class.java) }
    /**
     * Holds both query and update subscriptions; once disposed in onDestroy, anything added later
     * is disposed at once, so calls after onDestroy deliver nothing.
     */
    private val disposable = CompositeDisposable()

    override fun onQuery(application: BaseApplication) {
        // NETWORK_FIRST asks the server first and falls back to the Apollo cache only when the
        // network request fails.
        val apolloCall = application.apolloClient().query(UserProfileQuery()).responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // Subscribing on IO keeps the request off the main thread, and observing on the main
        // thread means the event model is only ever updated from there.
        disposable.add(Rx2Apollo.from(apolloCall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<UserProfileQuery.Data>>() {
                    override fun onNext(response: Response<UserProfileQuery.Data>) {
                        // GraphQL errors arrive here as a normal response, not through onError,
                        // and only the first message decides the event: "user_not_found" leads to
                        // setupErrorUserNotFound, and any unlisted message leads to setupError.
                        if (!response.hasErrors()) {
                            eventViewModel.setupProfile(fetchDataResponseToEntriesWithRepositories(response))
                        } else {
                            when {
                                response.errors()[0].message() == "unauthorized" -> eventViewModel.setupErrorUnAuthorized()
                                response.errors()[0].message() == "user_not_found" -> eventViewModel.setupErrorUserNotFound()
                                else -> eventViewModel.setupError()
                            }
                        }
                    }

                    // Transport or parsing failures carry no server message, so they all end in
                    // the generic error.
                    override fun onError(t: Throwable) {
                        eventViewModel.setupError()
                    }

                    override fun onComplete() {
                    }

                }))
    }

    override fun onUpdate(application: BaseApplication, name: String, profile_pic: String, gender: String, birthday: String, email: String, telno: String) {
        // All six fields go out in one mutation, with the same threading as onQuery.
        val apolloCall = application.apolloClient().mutate(UserProfileUpdateMutation(name, profile_pic, gender, birthday, email, telno))

        disposable.add(Rx2Apollo.from(apolloCall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<UserProfileUpdateMutation.Data>>() {
                    override fun onNext(response: Response<UserProfileUpdateMutation.Data>) {
                        if (!response.hasErrors()) {
                            eventViewModel.updateProfile(fetchUpdateResponseToEntriesWithRepositories(response))
                        } else {
                            when {
                                // "unauthorized" shares the query's event, while
                                // "error_update_user_profile" gets its own and other messages fall
                                // to updateError.
                                response.errors()[0].message() == "unauthorized" -> eventViewModel.setupErrorUnAuthorized()
                                response.errors()[0].message() == "error_update_user_profile" -> eventViewModel.setupErrorUpdateUserProfile()
                                else -> eventViewModel.updateError()
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Update failures use updateError, not setupError, so observers can tell a
                        // failed save from a failed load.
                        eventViewModel.updateError()
                    }

                    override fun onComplete() {
                    }

                }))
    }

    companion object {
        private val TAG = ProfilePresenterImpl::class.java
    }

    /**
     * Returns null when the response has no data. A BrareVanProviderModel is always built; if
     * mono_member is null, all of its fields are null.
     */
    private fun fetchDataResponseToEntriesWithRepositories(response: Response<UserProfileQuery.Data>): UserProfileModel? {
        val data = response.data()

        if (data != null) {

            val profileData = data.UserProfile()

            return UserProfileModel(profileData.name(), profileData.profile_pic(), profileData.gender()
                    , profileData.birthday(), profileData.email(), profileData.telno(),
                    BrareVanProviderModel(profileData.mono_member()?.mono_id(),profileData.mono_member()?.name(),
                            profileData.mono_member()?.profile_pic(),profileData.mono_member()?.numeric_id()
                            ,profileData.mono_member()?.point()))
        }

        return null
    }

    /**
     * Builds the same UserProfileModel as the query mapping, reading the UserProfileUpdate field
     * instead, and returns null when the response has no data.
     */
    private fun fetchUpdateResponseToEntriesWithRepositories(response: Response<UserProfileUpdateMutation.Data>): UserProfileModel? {
        val data = response.data()

        if (data != null) {

            val profileData = data.UserProfileUpdate()

            return UserProfileModel(profileData.name(), profileData.profile_pic(), profileData.gender()
                    , profileData.birthday(), profileData.email(), profileData.telno(),
                    BrareVanProviderModel(profileData.mono_member()?.mono_id(),profileData.mono_member()?.name(),
                            profileData.mono_member()?.profile_pic(),profileData.mono_member()?.numeric_id()
                            ,profileData.mono_member()?.point()))
        }

        return null
    }

    override fun onDestroy() {
        // Disposes every pending query and update together, so later results never reach the event
        // model.
        disposable.dispose()
    }
}
