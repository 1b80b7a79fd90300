/*
 * Shows a paged grid of music videos in which a null entry in the feed is drawn as a spinner row.
 * The constructor attaches a scroll listener to the given RecyclerView; when the user nears the
 * end it calls the registered OnLoadMoreListener once and sets isLoading, which blocks further
 * calls until setLoaded clears it. New data arrives as a whole list through setFeed, and
 * getItemViewType picks the row layout per entry. Tapping a video row passes that video's id to
 * the OnMusicVideoListener given at construction.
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
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class ArtistMusicVideoAllAdapter(recyclerView: RecyclerView, listener: OnMusicVideoListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val VIEW_TYPE_ITEM = 0
    val VIEW_TYPE_LOADING = 1
    private var feed: List<MusicVideoDataModel?> = emptyList()
    private var listener: OnMusicVideoListener
    /**
     * Number of rows from the end at which the next page is requested; for example, with 20 items,
     * reaching last visible position 15 triggers (20 <= 15 + 5) but position 14 does not (20 <= 19
     * is false).
     */
    internal var visibleThreshold = 5
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0
    /**
     * Guards against repeated load-more calls while a page is in flight; only setLoaded resets it
     * to false.
     */
    internal var isLoading: Boolean = false
    internal var loadMore: OnLoadMoreListener? = null

    init {
        this.listener = listener
        // The RecyclerView must already have a GridLayoutManager attached before this adapter is
        // built, otherwise this cast throws.
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Both counts are read again on every scroll event, so the check always uses the
                // current list size and position.
                totalItemCount = gridLayoutManager.itemCount
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                // Request the next page once the last visible item is within the threshold of the end
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (loadMore != null)
                        loadMore!!.onLoadMore()
                    // Set even when no load-more listener is registered, so the trigger stays off
                    // until setLoaded is called.
                    isLoading = true
                }
            }
        })
    }

    /**
     * Replaces the whole list and rebinds every row; a load-more row appears wherever the new list
     * holds a null.
     */
    fun setFeed(feed: List<MusicVideoDataModel?>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets the load-more layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == VIEW_TYPE_ITEM) {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_artist_music_video_all, parent, false)
            viewHolder = ViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_loadmore, parent, false)
            viewHolder = LoadingHolder(itemView)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    // A null entry in the feed marks the load-more row
    override fun getItemViewType(position: Int): Int {
        return if (feed[position] != null)
            VIEW_TYPE_ITEM
        else
            VIEW_TYPE_LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val model = feed[position]
            holder.setFeedItem(model, listener)
        } else if (holder is LoadingHolder) {
            holder.setProgressBar()
        }
    }

    /**
     * Re-arms the scroll trigger; the next scroll that reaches the threshold calls onLoadMore
     * again.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(onLoadMoreListener: OnLoadMoreListener) {
        loadMore = onLoadMoreListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositorySongName: HelvethaicaTextView = itemView.findViewById(R.id.item_song_name)
        private val repositoryArtistName: HelvethaicaLightTextView = itemView.findViewById(R.id.item_artist_name)

        fun setFeedItem(feedItem: MusicVideoDataModel?, listener: OnMusicVideoListener) {
            // The model is nullable, so safe calls let a missing thumbnail, title or artist pass
            // null to Glide and the text views instead of throwing.
            GlideApp.with(itemView).load(feedItem?.thumbnails?.small)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)
            repositorySongName.text = feedItem?.title
            repositoryArtistName.text = feedItem?.artist?.artist_name

            // A new listener is set on every bind, so a recycled row reports the id of the item it
            // currently shows.
            repositoryContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener.onMusicVideoClicked(feedItem!!.id)
                }
            })
        }
    }

    class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryProgressBar: ProgressBar = itemView.findViewById(R.id.progressbar)

        fun setProgressBar() {
            // The spinner has no progress value and only animates while the next page loads.
            repositoryProgressBar.isIndeterminate = true
        }
    }
}
