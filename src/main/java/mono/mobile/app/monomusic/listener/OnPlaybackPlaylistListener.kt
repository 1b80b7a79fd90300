/*
 * Callback for choosing an entry in the playback playlist, by nullable media id.
 */
package mono.mobile.app.monomusic.listener

interface OnPlaybackPlaylistListener {
    fun onPlaybackPlaylistClickListener(mediaId: String?)
}
