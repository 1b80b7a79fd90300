/*
 * Contract for querying the home feed or a single by id, and cleanup.
 */
package mono.mobile.app.monomusic.mvp.home

import mono.mobile.app.monomusic.utility.BaseApplication

interface HomePresenter{
    fun onQuery(application: BaseApplication)
    fun onQuerySingle(application: BaseApplication, single_id: String)
    fun onDestroy()
}
