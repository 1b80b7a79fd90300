/*
 * Contract for the notification setting presenter: load the setting for a uid, change its active
 * flag, and cancel pending work.
 */
package mono.mobile.app.monomusic.mvp.setting

import mono.mobile.app.monomusic.utility.BaseApplication

interface SettingPresenter {

    fun onQuery(application: BaseApplication, uid: String)

    fun onUpdate(application: BaseApplication, uid: String, active: Boolean)

    fun onDestroy()
}
