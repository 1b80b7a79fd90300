/*
 * TrendingAdapter shows clips in a grid that loads more as the user scrolls. The constructor adds
 * a scroll listener to the RecyclerView. When the last visible position comes within
 * visibleThreshold of the end, that listener calls the registered OnLoadMoreListener and sets
 * isLoading. No further request is made until setLoaded clears the flag. Any null entry in the
 * feed is drawn as a progress row rather than a clip.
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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnClipListener
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaMediumTextView

class TrendingAdapter(recyclerView: RecyclerView, private var listener: OnClipListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These two values are what getItemViewType returns and what onCreateViewHolder branches on.
     */
    val VIEW_TYPE_ITEM: Int = 0
    val VIEW_TYPE_LOADING: Int = 1
    /**
     * While true, scrolling triggers no further load requests.
     */
    internal var isLoading: Boolean = false
    internal var visibleThreshold: Int = 5
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0
    private var feed: List<ClipDataModel?> = mutableListOf()
    internal var loadMore: OnLoadMoreListener? = null

    init {
        // The RecyclerView must already have a GridLayoutManager. Otherwise this cast throws and
        // the adapter cannot be built.
        val gridLayoutManager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        // Request the next page once the last visible item comes within the threshold of the end
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalItemCount = gridLayoutManager.itemCount
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                // Example: with 20 items and a threshold of 5, a last visible position of 15 gives
                // 20 <= 20, which triggers a load. A position of 14 gives 20 <= 19, which does
                // not.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (loadMore != null) {
                        loadMore!!.onLoadMore()
                    }
                    // The flag is set even when no listener is registered, so nothing more
                    // triggers until setLoaded is called.
                    isLoading = true
                }
            }
        })
    }

    /**
     * To show the progress row, the list passed in must contain a null entry at that position.
     */
    fun setFeed(feed: List<ClipDataModel?>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tranding, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_loadmore, parent, false)
            LoadingHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    // A null entry in the feed stands for the load-more row
    override fun getItemViewType(position: Int): Int {
        // For example, with [clip, clip, null], position 2 becomes a LoadingHolder and the others
        // become clip rows.
        return if (feed[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model = feed[position]
            // The model is non-null here because only non-null entries get the item view type.
            holder.setFeedItem(model, listener)
        } else if (holder is LoadingHolder) {
            holder.setProgressBar()
        }
    }

    /**
     * Call this once a requested page has been delivered, or the scroll listener will never ask
     * for another.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(onLoadMoreListener: OnLoadMoreListener) {
        this.loadMore = onLoadMoreListener
    }

    class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryProgressBar: ProgressBar = itemView.findViewById(R.id.progressbar)
        fun setProgressBar() {
            // An indeterminate bar spins without showing progress, since the load's size is
            // unknown.
            repositoryProgressBar.isIndeterminate = true
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryTitle: HelvethaicaMediumTextView = itemView.findViewById(R.id.item_title)
        private val repositorySubTitle: HelvethaicaLightTextView = itemView.findViewById(R.id.item_sub_title)

        fun setFeedItem(feedItem: ClipDataModel?, listener: OnClipListener) {
            // Safe calls let a clip with missing thumbnails still bind, and Glide is simply handed
            // null.
            GlideApp.with(itemView).load(feedItem?.thumbnails?.medium).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(withCrossFade()).into(repositoryThumbnail)
            repositoryTitle.text = feedItem?.title
            // The id is read only when the row is tapped, and the !! relies on clip rows being
            // bound only to non-null entries.
            repositoryContainer.setOnClickListener { listener.onClipClicked(feedItem!!.id) }
        }
    }
}
