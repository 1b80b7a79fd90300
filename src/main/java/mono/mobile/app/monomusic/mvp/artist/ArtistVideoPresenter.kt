/*
 * Contract for loading a page of an artist's videos and cancelling it.
 */
package mono.mobile.app.monomusic.mvp.artist

import mono.mobile.app.monomusic.utility.BaseApplication

interface ArtistVideoPresenter {

    fun onQuery(application: BaseApplication, artist_id: String, start: Int, limit: Int)

    fun onDestroy()
}
