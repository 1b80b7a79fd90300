/*
 * Callback for a click on a news item, passing a possibly null news id.
 */
package mono.mobile.app.monomusic.listener

interface OnNewsListener {
    fun onNewsClicked(news_id: String?)
}
