/*
 * Shows artists as a grid of cards that loads more pages as the user scrolls. The constructor
 * hooks a scroll listener onto the given RecyclerView. When the last visible position comes near
 * the end, the listener calls the registered OnLoadMoreListener once and sets isLoading. After
 * appending a page through setFeed, the caller must call setLoaded before another request can
 * fire. A null entry in the feed is drawn as a progress-bar row instead of an artist card.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class ArtistAllAdapter(recyclerView: RecyclerView, private var listener: OnArtistsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * May hold null entries. getItemViewType turns each null into a loading row, and
     * onBindViewHolder only hands non-null entries to ViewHolder.
     */
    private var feed = emptyList<ArtistProfileModel?>()

    val VIEW_TYPE_ITEM = 0
    val VIEW_TYPE_LOADING = 1
    internal var loadMore: OnLoadMoreListener? = null
    internal var isLoading: Boolean = false
    /**
     * For example, with 20 items and the last visible position at 15, the check 20 <= 15 + 5
     * passes and a load is requested.
     */
    internal var visibleThreshold = 5
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0

    init {
        val layoutManager = recyclerView.layoutManager
        // The RecyclerView must already have a GridLayoutManager when the adapter is built.
        // Otherwise this cast throws.
        val gridLayoutManager = layoutManager as GridLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Both values are read again on every scroll event in either direction. The
                // isLoading flag is what keeps repeated events from firing duplicate requests.
                totalItemCount = gridLayoutManager.itemCount
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                // Ask for the next page once the last visible item is within visibleThreshold of the end
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold){
                    if (loadMore != null){
                        loadMore!!.onLoadMore()
                    }
                    // Set even when no loadMore listener is registered, so nothing triggers again
                    // until setLoaded runs.
                    isLoading = true
                }
            }
        })
    }

    /**
     * Swaps in the list reference as given and redraws every row. A new page has to be passed as
     * the full combined list.
     */
    fun setFeed(feed: List<ArtistProfileModel?>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_artists, parent, false)
            holder = ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loadmore, parent, false)
            holder = LoadingHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    // A null entry in the feed marks the loading row
    override fun getItemViewType(position: Int): Int {
        return if (feed[position] == null){
            VIEW_TYPE_LOADING
        }else{
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model = feed[position]
            // The entry is non-null here, because only non-null entries get VIEW_TYPE_ITEM.
            holder.setFeedItem(model,listener)
        } else if (holder is LoadingHolder) {
            holder.setProgressBar()
        }
    }

    /**
     * Re-arms the scroll check. If it is never called after a page arrives, no further pages are
     * requested.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(onLoadMoreListener: OnLoadMoreListener) {
        this.loadMore = onLoadMoreListener
    }

    internal class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryProgressBar: ProgressBar = itemView.findViewById(R.id.progressbar)

        fun setProgressBar() {
            // Only switches the bar to indeterminate mode. The row carries no data.
            repositoryProgressBar.isIndeterminate = true
        }

    }

    internal class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryArtistName: HelvethaicaTextView = itemView.findViewById(R.id.item_artist_name)

        fun setFeedItem(feedItem: ArtistProfileModel?,listener: OnArtistsListener) {
            if (feedItem != null) {
                GlideApp.with(itemView)
                        .load(feedItem.image)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(repositoryThumbnail)

                repositoryArtistName.text = feedItem.artist_name

                // Replaced on every bind, so a recycled card reports the id of the artist it now
                // shows.
                repositoryContainer.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        listener.onArtistsClicked(feedItem.id)
                    }
                })
            }
        }
    }
}
