/*
 * Shows artist search results as rows with an image and a name, and reports the tapped artist's id
 * to the OnArtistsListener given at construction. setFeed swaps in the whole result list and
 * redraws all rows, and every position uses the same layout and view holder.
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

class ArtistSearchAdapter(listener: OnArtistsListener) : RecyclerView.Adapter<ArtistSearchAdapter.ViewHolder>() {

    private var feed: List<ArtistProfileModel> = emptyList()
    private var listener: OnArtistsListener

    init {
        this.listener= listener
    }

    /**
     * Replaces the current results entirely; passing an empty list clears the rows.
     */
    fun setFeed(feed: List<ArtistProfileModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_artists, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every position binds the same way because this adapter has a single view type.
        holder.setFeedItem(feed[position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryArtistName: HelvethaicaTextView = itemView.findViewById(R.id.item_artist_name)

        fun setFeedItem(feedItem: ArtistProfileModel, listener: OnArtistsListener) {
            // Images are cached on disk in every form Glide produces, so rows that scroll back
            // into view can reuse the cached image instead of fetching it again.
            GlideApp.with(itemView).load(feedItem.image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)
            repositoryArtistName.text = feedItem.artist_name

            // Setting the listener again on each bind keeps a recycled row reporting the artist it
            // is currently showing.
            repositoryContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener.onArtistsClicked(feedItem.id)
                }
            })
        }
    }
}
