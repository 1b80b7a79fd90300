/*
 * Contract for querying one single by its id and for cancelling that request.
 */
package mono.mobile.app.monomusic.mvp.artist

import mono.mobile.app.monomusic.utility.BaseApplication

interface SingleArtistPresenter{
    fun onQuery(application : BaseApplication , single_id: String)
    fun onDestroy()
}
