/*
 * Callback for a playlist click, receiving the non-null playlist id.
 */
package mono.mobile.app.monomusic.listener

interface OnPlayListsListener {
    fun onPlayListsClicked(playlist_id: String)

}
