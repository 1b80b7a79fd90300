/*
 * Callbacks for banner taps. There is one method per target: news, artist, link, artist schedule,
 * new single or music video, plus a plain banner tap.
 */
package mono.mobile.app.monomusic.listener

interface OnBannerListener {
    fun onNewsClick(news_id: String?)
    fun onArtistClick(artist_id: String?)
    fun onLinkClick(url: String?)
    fun onArtistScheduleClick(
        artist_id: String?, event_id: String?, month: String?, year: String?
    )

    fun onNewSingleClick(single_id: String?)
    fun onMusicVideoClick(music_video_id: String?)
    fun onBannerClick()
}
