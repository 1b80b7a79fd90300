/*
 * Lists an artist's video clips as rows showing a thumbnail and a title, and forwards the tapped
 * clip's id to the OnClipListener passed to the constructor. Callers supply the full clip list
 * through setFeed, which replaces the data and redraws all rows. Each row is built from one layout
 * and bound by the nested ViewHolder.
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
import mono.mobile.app.monomusic.listener.OnClipListener
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class ArtistVideoAdapter(listener: OnClipListener) : RecyclerView.Adapter<ArtistVideoAdapter.ViewHolder>() {

    private var feed: List<ClipDataModel> = emptyList()
    private var listener: OnClipListener

    init {
        this.listener = listener
    }

    /**
     * Replaces the stored list and refreshes all rows at once, so it is meant for whole result
     * sets rather than appending single clips.
     */
    fun setFeed(feed: List<ClipDataModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_artist_music_video, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    /**
     * Each row is bound directly from its list position and shares the one click listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositorySongName: HelvethaicaTextView = itemView.findViewById(R.id.item_song_name)
        private val repositoryArtistName: HelvethaicaLightTextView = itemView.findViewById(R.id.item_artist_name)

        fun setFeedItem(feedItem: ClipDataModel, listener: OnClipListener) {
            // The thumbnails object may be null, in which case a null model is passed to Glide for
            // the cover image.
            GlideApp.with(itemView).load(feedItem.thumbnails?.small)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)
            repositorySongName.text = feedItem.title

            // The click handler captures the clip bound at this moment, so rebinding a recycled
            // row replaces it with the new clip's id.
            repositoryContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener.onClipClicked(feedItem.id)
                }
            })
        }
    }
}
