/*
 * Contract for loading the user's profile, submitting edited profile fields, and teardown.
 */
package mono.mobile.app.monomusic.mvp.profile

import mono.mobile.app.monomusic.utility.BaseApplication

interface ProfilePresenter {
    fun onQuery(application: BaseApplication)

    fun onUpdate(application: BaseApplication, name: String,
                 profile_pic: String, gender: String, birthday: String,
                 email: String, telno: String)

    fun onDestroy()
}
