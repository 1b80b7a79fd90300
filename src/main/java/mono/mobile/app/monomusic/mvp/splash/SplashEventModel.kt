/*
 * Carries the four splash outcomes as events posted by SplashPresenterImpl: parsed version data,
 * version not found, token expired and a generic error.
 */
package mono.mobile.app.monomusic.mvp.splash

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.version.AppVersionModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class SplashEventModel: ViewModel(){
    var navigateVersionEvent = SingleLiveEvent<AppVersionModel>()
    var navigateVersionNotFoundEvent = SingleLiveEvent<Unit>()
    var setupTokenExpiredEvent = SingleLiveEvent<Unit>()
    var navigateErrorEvent = SingleLiveEvent<Unit>()

    /**
     * data is null when the version response carried no data, and that null is posted as the event
     * value.
     */
    fun navigateVersion(data: AppVersionModel?){
        navigateVersionEvent.value = data
    }

    fun navigateVersionNotFound(){
        navigateVersionNotFoundEvent.call()
    }

    fun setupTokenExpired(){
        setupTokenExpiredEvent.call()
    }

    fun navigateError(){
        navigateErrorEvent.call()
    }

}
