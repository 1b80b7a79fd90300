/*
 * Contract for loading a page of artists, optionally filtered by an ArtistGender, and for
 * cancelling that request.
 */
package mono.mobile.app.monomusic.mvp.artist

import mono.mobile.app.monomusic.type.ArtistGender
import mono.mobile.app.monomusic.utility.BaseApplication

interface ArtistsPresenter {
    fun onQuery(application: BaseApplication, start: Int, limit: Int,filter : ArtistGender ?)
    fun onDestroy()
}
