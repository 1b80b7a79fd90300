/*
 * Feeds a grid of music video cards that grows page by page as the user scrolls. setFeed hands
 * over the whole list, and getItemViewType turns each null entry into a spinner row and every
 * other entry into a card. A scroll listener added in init watches the grid's GridLayoutManager
 * and requests the next page. It then sets isLoading, and only setLoaded clears it, so setLoaded
 * must be called after each page arrives or no further requests fire. Card clicks pass the video's
 * id to the listener.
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

import java.util.Collections

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView
import mono.mobile.app.monomusic.widget.RoundImageView

class MusicVideoAllAdapter(

        recyclerView: RecyclerView,
        private var listener: OnMusicVideoListener

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any view type other than VIEW_TYPE_ITEM gets a loading row in onCreateViewHolder, so these
     * two values must stay distinct.
     */
    val VIEW_TYPE_ITEM = 0
    val VIEW_TYPE_LOADING = 1

    // A null entry stands for the load-more row
    private var feed: List<MusicVideoDataModel?> = Collections.emptyList()

    /**
     * Optional; while it is null the scroll check still sets isLoading to true.
     */
    internal var loadMore: OnLoadMoreListener? = null
    internal var isLoading: Boolean = false

    internal var lastVisibleItem: Int = 0

    internal var totalItemCount: Int = 0

    internal var visibleThreshold = 5

    /**
     * The list is kept by reference rather than copied, and every row is redrawn through
     * notifyDataSetChanged.
     */
    fun setFeed(feed: List<MusicVideoDataModel?>) {

        this.feed = feed

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_ITEM) {

            ViewHolder(

                    LayoutInflater.from(parent.context).inflate(R.layout.item_home_music_video, parent, false)
            )

        } else {

            LoadingHolder(

                    LayoutInflater.from(parent.context).inflate(R.layout.layout_loadmore, parent, false)
            )

        }
    }

    override fun getItemCount(): Int {

        return feed.size

    }

    override fun getItemViewType(position: Int): Int {

        return if (feed[position] == null)

            VIEW_TYPE_LOADING

        else

            VIEW_TYPE_ITEM

    }

    /**
     * Item holders only receive non-null entries, because getItemViewType sends nulls to
     * LoadingHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {

            val feedItem = feed[position]

            holder.setFeedItem(feedItem, listener)

        } else if (holder is LoadingHolder) {

            holder.setProgressBar()

        }
    }

    /**
     * Must run after each page load; until it does, the threshold check in onScrolled stays
     * blocked.
     */
    fun setLoaded() {

        isLoading = false

    }

    fun setLoadMore(onLoadMoreListener: OnLoadMoreListener) {

        loadMore = onLoadMoreListener

    }

    init {

        // The RecyclerView needs a GridLayoutManager set before this adapter is built; any other
        // layout manager, or none, makes this cast throw.
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager

        // Requests the next page once the last visible item comes within visibleThreshold of the end
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {

                totalItemCount = gridLayoutManager.itemCount
                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()

                // Example: with 20 items and the last visible item at position 15, 20 <= 15 + 5
                // holds and the next page is requested; at position 14 it does not.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {

                    if (loadMore != null) {

                        loadMore!!.onLoadMore()

                    }

                    // Set even when there is no callback, so further scrolling cannot fire
                    // repeated requests while a page is still loading.
                    isLoading = true

                }
            }
        })
    }

    class LoadingHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryProgressBar: ProgressBar = itemView.findViewById(R.id.progressbar)

        fun setProgressBar() {

            repositoryProgressBar.run {

                isIndeterminate = true

            }

        }
    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)

        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryArtistImage: RoundImageView = itemView.findViewById(R.id.item_artist_cover)
        private val repositoryTitle: HelvethaicaTextView = itemView.findViewById(R.id.item_title)
        private val repositorySubTitle: HelvethaicaLightTextView = itemView.findViewById(R.id.item_sub_title)

        fun setFeedItem(feedItem: MusicVideoDataModel?,

                        listener: OnMusicVideoListener
                        ) {

            // The thumbnail is cached on disk as both the source and the decoded image, and it
            // fades in; the artist image below uses default options.
            GlideApp.with(itemView)

                    .load(feedItem?.thumbnails?.small)

                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))

                    .transition(DrawableTransitionOptions.withCrossFade())

                    .into(repositoryThumbnail)

            repositoryTitle.text = feedItem!!.title

            GlideApp.with(itemView)

                    .load(feedItem.artist?.thumbnail)

                    .into(repositoryArtistImage)

            repositorySubTitle.text = feedItem.artist?.artist_name

            // The handler captures the item bound here, and rebinding a recycled holder replaces
            // it, so a click reports the id of the card currently shown.
            repositoryContainer.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {

                    listener.onMusicVideoClicked(feedItem.id)

                }
            })

        }
    }
}
