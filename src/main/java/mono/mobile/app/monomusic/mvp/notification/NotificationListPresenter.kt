/*
 * Contract for loading the notification list or a single song by id, and for stopping outstanding
 * requests when the screen goes away.
 */
package mono.mobile.app.monomusic.mvp.notification

import mono.mobile.app.monomusic.utility.BaseApplication

interface NotificationListPresenter {
    fun onQuery(application: BaseApplication)
    fun onQuerySingle(application: BaseApplication, single_id : String)
    fun onDestroy()
}
