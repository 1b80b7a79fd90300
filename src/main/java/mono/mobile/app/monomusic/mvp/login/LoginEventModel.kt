/*
 * Carries login outcomes from the presenter to observers as one-shot events: a token model, a
 * rejected-login signal, or a generic failure signal.
 */
package mono.mobile.app.monomusic.mvp.login

import android.arch.lifecycle.ViewModel

import mono.mobile.app.monomusic.model.login.LoginModel
import mono.mobile.app.monomusic.singleevent.SingleLiveEvent

class LoginEventModel: ViewModel() {

    var storeDataLoginEvent = SingleLiveEvent<LoginModel>()
    var setupErrorLoginFailedEvent = SingleLiveEvent<Unit>()
    var setupErrorEvent = SingleLiveEvent<Unit>()

    fun storeDataLogin(data: LoginModel?)
    {
        // Receives null when a response without errors also had no data.
        storeDataLoginEvent.value = data
    }

    fun setupErrorLoginFailed()
    {
        setupErrorLoginFailedEvent.call()
    }

    fun setupError()
    {
        setupErrorEvent.call()
    }
}
