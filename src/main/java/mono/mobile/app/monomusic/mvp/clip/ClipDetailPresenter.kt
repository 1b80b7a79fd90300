/*
 * Contract for starting a clip query and releasing its subscriptions.
 */
package mono.mobile.app.monomusic.mvp.clip

import mono.mobile.app.monomusic.utility.BaseApplication

interface ClipDetailPresenter
{
    fun onQuery(application: BaseApplication, clip_id: String)
    fun onDestroy()
}
