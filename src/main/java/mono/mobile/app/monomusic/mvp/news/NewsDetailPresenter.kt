/*
 * Contract for loading a single news item by its id and releasing the request.
 */
package mono.mobile.app.monomusic.mvp.news

import mono.mobile.app.monomusic.utility.BaseApplication

interface NewsDetailPresenter {

    fun onQuery(application: BaseApplication, news_id: String)

    fun onDestroy()
}
