/*
 * Contract for the artist screen's actions: load an artist, load a single's extra detail, toggle
 * following, and tear down.
 */
package mono.mobile.app.monomusic.mvp.artist

import mono.mobile.app.monomusic.utility.BaseApplication

interface ArtistDetailPresenter {

    fun onQueryMoreDetail(application: BaseApplication,
                          single_id: String)

    fun onQuery(application: BaseApplication,
                artist_id: String)

    /**
     * The active flag selects whether the artist is followed or unfollowed.
     */
    fun onFollow(application: BaseApplication,
                 artist_id: String,
                 active: Boolean)

    fun onDestroy()
}
