/*
 * Contract for loading a page of news by start offset and limit.
 */
package mono.mobile.app.monomusic.mvp.news

import mono.mobile.app.monomusic.utility.BaseApplication

interface NewsPresenter {

    fun onQuery(application: BaseApplication, start:Int, limit:Int)

    fun onDestroy()
}
