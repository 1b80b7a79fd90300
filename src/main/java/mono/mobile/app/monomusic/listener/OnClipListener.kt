/*
 * Callback for a clip click; the clip id here is non-null.
 */
package mono.mobile.app.monomusic.listener

interface OnClipListener {
    fun onClipClicked(clip_id: String)
}
