/*
 * Contract for starting the favourite-artist query and cancelling it on destroy.
 */
package mono.mobile.app.monomusic.mvp.follow

import mono.mobile.app.monomusic.utility.BaseApplication

interface FollowPresenter {
    fun onQuery(application: BaseApplication)
    fun onDestroy()
}
