/*
 * Callback for a click on a single, with its list position and media id.
 */
package mono.mobile.app.monomusic.listener

interface OnSingleListener {
    fun onSingleClicked(position: Int, mediaId: String)
}
