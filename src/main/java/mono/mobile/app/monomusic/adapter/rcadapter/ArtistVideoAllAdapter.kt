/*
 * Feeds a grid RecyclerView of clips with endless scrolling: each non-null clip model becomes a
 * clip cell and each null entry becomes a spinning loading row. A scroll listener attached in the
 * constructor compares the last visible position with the item count. When they get close, it
 * calls the registered OnLoadMoreListener once and blocks further calls until setLoaded is
 * invoked. The caller registers the listener with setLoadMore, pushes new lists (with or without a
 * null placeholder) through setFeed, and calls setLoaded when a page has arrived. Tapping a clip
 * cell passes the clip id to the OnClipListener given at construction.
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
import mono.mobile.app.monomusic.listener.OnClipListener
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

/**
 * The RecyclerView passed in must already have a GridLayoutManager set, because the constructor
 * casts its layout manager and would throw a ClassCastException otherwise.
 */
class ArtistVideoAllAdapter(recyclerView: RecyclerView,
                            private var listener: OnClipListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are not missing data; they mark where the loading row is drawn.
     */
    private var feed: List<ClipDataModel?> = emptyList()
    internal var loadMore: OnLoadMoreListener?=null
    var VIEW_TYPE_ITEM=0
        private set
    val VIEW_TYPE_LOADING=1
    internal var lastVisibleItem: Int = 0
    internal var totalItemCount:Int = 0
    internal var visibleThreshold: Int = 5 //number of items before the onLoadMore will get trigger
    /**
     * Set true by the scroll listener and cleared only by setLoaded, so that one page request
     * cannot be fired twice.
     */
    internal var isLoading: Boolean = false


    init {
        val linearLayoutManager=recyclerView.layoutManager as GridLayoutManager
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //check before load more
                totalItemCount=linearLayoutManager.itemCount
                lastVisibleItem=linearLayoutManager.findLastVisibleItemPosition()
                // With 20 items, the last visible item at position 15 and a threshold of 5, 20 <=
                // 20 and a load is requested; at position 14 it is not. onScrolled fires on every
                // scroll step, so without the isLoading check one page would be requested many
                // times.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold){
                    loadMore?.onLoadMore()
                    // The flag is raised even when no listener is registered, so nothing can
                    // trigger again until setLoaded is called.
                    isLoading=true
                }
            }
        })


    }

    /**
     * Replaces the whole list and redraws every row, since no finer change notification is sent.
     */
    fun setFeed(feed: List<ClipDataModel?>) {
        this.feed= feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if(viewType==VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_artist_music_video, parent, false
            )
            viewHolder = mono.mobile.app.monomusic.adapter.rcadapter.ArtistVideoAllAdapter.ViewHolder(view)
        } else{
            val view=LayoutInflater.from(parent.context).inflate(R.layout.layout_loadmore,parent,false)
            viewHolder=LoadingHolder(view)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    /**
     * The view type comes only from nullness: a null entry gets the loading layout, and any other
     * entry gets the clip layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(feed[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only non-null entries are given a ViewHolder by onCreateViewHolder, so the model bound
        // here is one of them.
        if(holder is ViewHolder) {
            val model = feed[position]
            holder.setFeedItem(model, listener)

        } else if(holder is LoadingHolder) {
            holder.setProgressBar()
        }

    }
    fun setLoaded(){
        isLoading=false
    }

    fun setLoadMore(onLoadMoreListener: OnLoadMoreListener){
        loadMore=onLoadMoreListener
    }



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositorySongName: HelvethaicaTextView = itemView.findViewById(R.id.item_song_name)
        private val repositoryArtistName: HelvethaicaLightTextView = itemView.findViewById(R.id.item_artist_name)

        /**
         * Loads the small thumbnail with Glide, caching on disk and cross-fading it in, then sets
         * the title and makes the whole cell report the clip id on click.
         */
        fun setFeedItem(feedItem: ClipDataModel?, listener: OnClipListener) {

            GlideApp.with(itemView)
                    .load(feedItem?.thumbnails?.small)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)

            repositorySongName.text = feedItem?.title

            repositoryContainer.setOnClickListener {
                listener.onClipClicked(feedItem!!.id) }
        }
    }

    class LoadingHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val repositoryProgressBar:ProgressBar=itemView.findViewById(R.id.progressbar)

        fun setProgressBar(){
            // Indeterminate mode makes the bar spin without needing progress values.
            repositoryProgressBar.isIndeterminate=true
        }

    }



}
