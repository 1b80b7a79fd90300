/*
 * Callback with no arguments, invoked to request loading more content.
 */
package mono.mobile.app.monomusic.listener

interface OnLoadMoreListener {
    fun onLoadMore()
}
