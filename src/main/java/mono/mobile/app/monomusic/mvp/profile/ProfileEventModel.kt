/*
 * Exposes profile results and failure signals as separate events that a presenter fires and
 * observers of this view model react to. Data events carry a UserProfileModel, while the error
 * events carry no payload and are fired through call().
 */
package mono.mobile.app.monomusic.mvp.profile

import android.arch.lifecycle.ViewModel
import mono.mobile.app.monomusic.model.profile.UserProfileModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class ProfileEventModel: ViewModel() {
    var setupProfileEvent = SingleLiveEvent<UserProfileModel>()

    var updateProfileEvent = SingleLiveEvent<UserProfileModel>()

    var setupErrorUserNotFoundEvent = SingleLiveEvent<Unit>()

    var setupErrorUnAuthorizedEvent = SingleLiveEvent<Unit>()

    var setupErrorUpdateUserProfileEvent = SingleLiveEvent<Unit>()

    var updateErrorEvent = SingleLiveEvent<Unit>()

    var setupErrorEvent = SingleLiveEvent<Unit>()

    /**
     * Null is set as is, so observers must handle a missing profile.
     */
    fun setupProfile(data: UserProfileModel?) {
        setupProfileEvent.value = data
    }

    fun updateProfile(data: UserProfileModel?) {
        updateProfileEvent.value = data
    }

    /**
     * Fires without data, so only the event kind distinguishes the error.
     */
    fun setupErrorUserNotFound() {
        setupErrorUserNotFoundEvent.call()
    }

    fun setupErrorUnAuthorized() {
        setupErrorUnAuthorizedEvent.call()
    }

    fun setupErrorUpdateUserProfile() {
        setupErrorUpdateUserProfileEvent.call()
    }

    fun updateError() {
        updateErrorEvent.call()
    }

    fun setupError() {
        setupErrorEvent.call()
    }
}
