/*
 * Callbacks for notification taps, one per target kind. They mirror the banner callbacks without
 * the plain banner tap, and every id may be null.
 */
package mono.mobile.app.monomusic.listener

interface OnNotificationListener {
    fun onNewsClick(news_id: String?)
    fun onArtistClick(artist_id: String?)
    fun onLinkClick(url: String?)
    fun onArtistScheduleClick(
        artist_id: String?, event_id: String?, month: String?, year: String?
    )

    fun onNewSingleClick(single_id: String?)
    fun onMusicVideoClick(music_video_id: String?)
}
