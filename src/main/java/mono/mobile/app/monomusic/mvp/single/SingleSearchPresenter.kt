/*
 * Contract for running a text search of singles and cancelling it.
 */
package mono.mobile.app.monomusic.mvp.single

import mono.mobile.app.monomusic.utility.BaseApplication

interface SingleSearchPresenter{
    fun onQuery(application: BaseApplication, text_search: String)
    fun onDestroy()
}
