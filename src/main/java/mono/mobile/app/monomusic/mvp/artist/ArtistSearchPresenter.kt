/*
 * Contract for starting an artist text search and cancelling it.
 */
package mono.mobile.app.monomusic.mvp.artist

import mono.mobile.app.monomusic.utility.BaseApplication

interface ArtistSearchPresenter {

    fun onQuery(application: BaseApplication, text_search: String)

    fun onDestroy()
}
