/*
 * Shows a list of artist profiles, each as a cell with the artist image and name. The caller hands
 * over the whole list through setFeed, which swaps it in and redraws every row. onBindViewHolder
 * then passes each profile and the shared OnArtistsListener to its cell, and a tap anywhere on the
 * cell reports that artist's id.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class FollowAdapter(private var listener: OnArtistsListener): RecyclerView.Adapter<FollowAdapter.ViewHolder>() {

    private var feed: List<ArtistProfileModel> = emptyList()

    /**
     * Replaces the list outright; with no finer notifications, RecyclerView rebinds every visible
     * row.
     */
    fun setFeed(feed: List<ArtistProfileModel>) {
        this.feed= feed
        notifyDataSetChanged()
    }

    /**
     * Only one layout is used, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_artists, parent, false
        )
        return mono.mobile.app.monomusic.adapter.rcadapter.FollowAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    override fun onBindViewHolder(holder: FollowAdapter.ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], listener)
    }


    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryArtistName: HelvethaicaTextView = itemView.findViewById(R.id.item_artist_name)

        /**
         * DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk, and the
         * cross-fade softens the image appearing over a recycled cell.
         */
        fun setFeedItem(feedItem: ArtistProfileModel,listener: OnArtistsListener) {

            GlideApp.with(itemView)
                    .load(feedItem.image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)

            repositoryArtistName.text = feedItem.artist_name

            // A new click listener is set on each bind and replaces the one left from the row this
            // holder showed before, so a recycled cell reports its current artist.
            repositoryContainer.setOnClickListener {
                listener.onArtistsClicked(feedItem.id) }

        }
    }

}
