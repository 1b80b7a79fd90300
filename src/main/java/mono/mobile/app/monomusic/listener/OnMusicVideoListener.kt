/*
 * Callback for a music video click, receiving its non-null id.
 */
package mono.mobile.app.monomusic.listener

interface OnMusicVideoListener {
    fun onMusicVideoClicked(music_video_id: String)
}
