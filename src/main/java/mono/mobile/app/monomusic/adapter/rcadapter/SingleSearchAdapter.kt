/*
 * SingleSearchAdapter shows a list of SingleDataModel search results in a RecyclerView. setFeed
 * replaces the whole list and redraws it. Each row is inflated from item_single_search and bound
 * by ViewHolder.setFeedItem. That method loads the cover image with Glide, fills in the song and
 * artist names, and routes taps on the row back to the OnSingleSearchListener given to the
 * constructor.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnSingleSearchListener
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class SingleSearchAdapter(private var listener: OnSingleSearchListener) : RecyclerView.Adapter<SingleSearchAdapter.ViewHolder>() {
    /**
     * Starts empty, so getItemCount reports zero and no rows appear until setFeed is first called.
     */
    private var feed = listOf<SingleDataModel>()

    fun setFeed(feed: List<SingleDataModel>) {
        this.feed = feed
        // Every row is rebound because no difference between the old and new list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_single_search, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position stays below feed.size because getItemCount reads the same list.
        holder.setFeedItem(feed[position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositorySongName: HelvethaicaTextView = itemView.findViewById(R.id.item_song_name)
        private val repositoryArtistName: HelvethaicaLightTextView = itemView.findViewById(R.id.item_artist_name)

        fun setFeedItem(feedItem: SingleDataModel, listener: OnSingleSearchListener) {
            // DiskCacheStrategy.ALL keeps the fetched image in the disk cache, and the cross-fade
            // blends it in once it loads.
            GlideApp.with(itemView).load(feedItem.thumbnail).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(withCrossFade()).into(repositoryThumbnail)
            repositorySongName.text = feedItem.single_name
            // A null artist sets the text to null, which also clears any name left over from a
            // recycled row.
            repositoryArtistName.text = feedItem.artist?.artist_name
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows.
            repositoryContainer.setOnClickListener { listener.onSingleSearchClick(feedItem) }
        }
    }
}
