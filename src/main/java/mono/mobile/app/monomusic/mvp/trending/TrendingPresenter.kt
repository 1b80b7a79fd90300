/*
 * Interface for requesting the trending feed by start and limit.
 */
package mono.mobile.app.monomusic.mvp.trending

import mono.mobile.app.monomusic.utility.BaseApplication

interface TrendingPresenter {
    fun onQuery(application: BaseApplication, start:Int, limit:Int)
    fun onDestroy()
}
