/*
 * Shows a news feed in a grid with endless scrolling, where a null entry in the feed is drawn as a
 * loading row and every other entry as a news card. A scroll listener added in init watches the
 * grid's last visible position and calls the load-more listener once it is near the end, then
 * blocks further calls through isLoading. The caller must call setLoaded after adding data, or
 * loading never fires again. setFeed swaps in the whole list and redraws it, and card clicks hand
 * the item id to the news listener.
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
import java.text.SimpleDateFormat
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.extensions.toDateFormat
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnNewsListener
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

/**
 * The constructor casts the RecyclerView's layout manager to GridLayoutManager, so a grid manager
 * must be set before the adapter is built, or the cast throws.
 */
class NewsAllAdapter(recyclerView: RecyclerView, private val listener: OnNewsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var loadMore: OnLoadMoreListener? = null
    /**
     * Guards against repeated load-more calls while a page is pending; setLoaded clears it.
     */
    internal var isLoading: Boolean = false
    /**
     * Number of positions before the end at which loading starts.
     */
    internal var visibleThreshold = 5
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount: Int = 0

    private val VIEW_TYPE_LOADING = 1
    private var VIEW_TYPE_ITEM = 0

    init {
        val gridLayoutManager: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        recyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalItemCount = gridLayoutManager.itemCount
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                // With 20 items and last visible position 15, 20 <= 15 + 5 holds and loading
                // starts; at last visible position 14 it does not.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold){
                    if (loadMore != null) loadMore!!.onLoadMore()
                    // The flag is set even when no listener is registered, so scrolling stays
                    // blocked until setLoaded is called.
                    isLoading = true
                }
            }
        })
    }

    /**
     * Null entries are placeholders that getItemViewType maps to the loading row.
     */
    private var feed: List<NewsDataModel?> = emptyList()

    fun setFeed(feed: List<NewsDataModel?>){
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Any view type other than VIEW_TYPE_ITEM gets the progress layout.
        if (viewType == VIEW_TYPE_ITEM) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_home_news, parent, false)
            holder = ViewHolder(view)
        }else{
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_loadmore, parent, false)
            holder = LoadingHolder(view)
        }

        return holder
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    override fun getItemViewType(position: Int): Int {
        // The null check here is what keeps null entries away from the news card holder.
        return if (feed[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsAllAdapter.ViewHolder) {
            // Only non-null entries reach this branch, since nulls were routed to LoadingHolder by
            // view type.
            val model: NewsDataModel? = feed[position]
            holder.setFeedItem(model, listener)
        } else if(holder is NewsAllAdapter.LoadingHolder){
            holder.setProgressBar()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_thumbnail)
        private val repositoryTitle: HelvethaicaTextView = itemView.findViewById(R.id.item_title)
        private val repositoryMusicLabel: HelvethaicaLightTextView = itemView.findViewById(R.id.item_music_label)
        private val repositoryCreatedAt: HelvethaicaLightTextView = itemView.findViewById(R.id.item_created_at)
        private val repositorySubTitle: HelvethaicaLightTextView = itemView.findViewById(R.id.item_sub_title)

        fun setFeedItem(feedItem: NewsDataModel?, listener: OnNewsListener){

            // The thumbnail is cached on disk in both original and transformed forms and fades in
            // once loaded.
            GlideApp.with(itemView)
                    .load(feedItem?.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)

            repositoryTitle.text = feedItem!!.title
            repositoryMusicLabel.text = ""

            // The date string must match this pattern, or parse throws ParseException; the parsed
            // Date is turned into epoch milliseconds for toDateFormat.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val result = sdf.parse(feedItem.date)

            repositoryCreatedAt.text = result.time.toDateFormat()
            repositorySubTitle.text = ""

            // The click handler captures this item, so a recycled holder gets a new handler on
            // each bind.
            repositoryContainer.setOnClickListener {
                listener.onNewsClicked(feedItem.id)
            }

        }

    }

    class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryProgressBar: ProgressBar = itemView.findViewById(R.id.progressbar)

        fun setProgressBar(){
            repositoryProgressBar.isIndeterminate = true
        }

    }

    /**
     * Call after new items are delivered so the next scroll near the end can trigger loading
     * again.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(onLoadMoreListener: OnLoadMoreListener) {
        loadMore = onLoadMoreListener
    }

}
