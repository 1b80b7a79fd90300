/*
 * Contract for registering or updating a device notification token for a user, and cancelling that
 * request on destroy.
 */
package mono.mobile.app.monomusic.mvp.main

import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

interface MainPresenter {

    fun onUpdate(
        application: BaseApplication,
        platform: AppPlatform,
        uid: String,
        fcm_token : String,
        active: Boolean
    )

    fun onDestroy()

}
