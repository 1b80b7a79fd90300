/*
 * Contract for starting a login mutation with the user's profile fields and platform, and for
 * cancelling pending work when the caller is destroyed.
 */
package mono.mobile.app.monomusic.mvp.login

import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

interface LoginPresenter {

    fun onLogin(
        application: BaseApplication,
        mono_id: String,
        name: String,
        point: Int,
        numeric_id: String,
        profile_pic: String,
        platform: AppPlatform,
        useragent: String
    )

    fun onDestroy()

}
