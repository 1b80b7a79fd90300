/*
 * Callback for a click on an artist, with a possibly null id.
 */
package mono.mobile.app.monomusic.listener

interface OnArtistsListener {
    fun onArtistsClicked(id: String?)
}
