/*
 * Callback for the recommended-artist action; it carries no data.
 */
package mono.mobile.app.monomusic.listener

interface OnRecommendArtistListener {
    fun onRecommendArtistClicked()
}
