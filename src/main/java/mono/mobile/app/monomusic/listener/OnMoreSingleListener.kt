/*
 * Callback for the "more" action on a single, given its media id.
 */
package mono.mobile.app.monomusic.listener

interface OnMoreSingleListener {
    fun onMoreClicked(mediaId: String)
}
