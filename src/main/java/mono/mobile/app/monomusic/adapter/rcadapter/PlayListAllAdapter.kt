/*
 * Shows every playlist in a grid and asks for further pages while the user scrolls. The
 * constructor attaches a scroll listener to the given RecyclerView. When the last visible position
 * comes near the end, that listener asks loadMore for another page and sets isLoading so that no
 * second request starts. The host must call setLoaded once the page has arrived to allow the next
 * request. The feed may hold null entries, which become a spinner row, while real models become
 * playlist cells whose taps report the playlist id.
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
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnPlayListsListener
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class PlayListAllAdapter(recyclerView: RecyclerView,
                         private val listener: OnPlayListsListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row types are returned by getItemViewType and read in onCreateViewHolder to pick the layout
     * for each row.
     */
    var VIEW_TYPE_ITEM = 0
        private set
    val VIEW_TYPE_LOADING = 1
    /**
     * Both counters are refreshed on every scroll event and are only read inside the scroll
     * listener.
     */
    internal var totalItemCount: Int = 0
    internal var lastVisibleItem: Int = 0
    /**
     * Number of rows from the end at which the next page is requested.
     */
    internal var visibleThreshold = 5
    /**
     * Stays true from the load request until setLoaded is called, which blocks repeat requests
     * while scrolling goes on.
     */
    internal var isLoading: Boolean = false
    internal var loadMore: OnLoadMoreListener? = null
    // A null entry stands for the load-more row
    private var feed: List<PlaylistDataModel?> = emptyList()

    init {
        // The RecyclerView must already have a GridLayoutManager when this adapter is constructed,
        // otherwise this cast throws.
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalItemCount = gridLayoutManager.itemCount
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                // Ask for the next page once the end of the list comes within the threshold
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    // Example: with 20 rows and last visible position 15, the check 20 <= 15 + 5
                    // passes and a page is requested. At position 14, the check 20 <= 19 fails.
                    loadMore?.onLoadMore()
                    isLoading = true
                }
            }
        })
    }

    /**
     * To show the spinner row, the list passed in must hold a null entry at that position.
     */
    fun setFeed(feed: List<PlaylistDataModel?>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlists, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loadmore, parent, false)
            viewHolder = LoadingHolder(view)
        }
        return viewHolder
    }
    override fun getItemCount(): Int = feed.size

    override fun getItemViewType(position: Int): Int {
        // A null entry marks the load-more row, and any model is shown as a playlist cell.
        return if (feed[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows getItemViewType, so a ViewHolder is only ever bound at a
        // non-null position.
        if (holder is ViewHolder) {
            val model = feed[position]
            holder.setFeedItem(model, listener)
        } else if (holder is LoadingHolder) {
            // The spinner has no data to bind. It is only made indeterminate.
            holder.setProgressBar()
        }
    }

    /**
     * This must be called after each page is delivered, or the scroll listener will never request
     * another.
     */
    fun setLoaded() {
        isLoading = false
    }
    fun setLoadMore(onLoadMoreListener: OnLoadMoreListener) {
        loadMore = onLoadMoreListener
    }

    class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryProgressBar: ProgressBar = itemView.findViewById(R.id.progressbar)
        fun setProgressBar() {
            repositoryProgressBar.isIndeterminate = true
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryTitle: HelvethaicaTextView = itemView.findViewById(R.id.item_play_list_name)
        fun setFeedItem(feedItem: PlaylistDataModel?, listener: OnPlayListsListener) {
            GlideApp.with(itemView)
                    .load(feedItem?.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)
            // The !! holds because this holder is only created and bound for non-null positions.
            repositoryTitle.text = feedItem!!.playlist_name
            repositoryContainer.setOnClickListener {
                listener.onPlayListsClicked(feedItem.id)
            }

        }
    }
}
