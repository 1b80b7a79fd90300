/*
 * Callback for a click on a new single, with its list position and media id.
 */
package mono.mobile.app.monomusic.listener

interface OnNewSingleListener {
    fun onNewSingleClicked(position: Int, mediaId: String)
}
