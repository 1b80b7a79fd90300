/*
 * Renders music video cells showing a thumbnail, a title, the artist's round picture and the
 * artist name. setFeed replaces the whole list and triggers a full redraw. Each bind passes one
 * model and the shared OnMusicVideoListener to its ViewHolder. The holder loads both images
 * through Glide and reports the video id when the cell is tapped.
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
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView
import mono.mobile.app.monomusic.widget.RoundImageView

class MusicVideoAdapter(private var listener: OnMusicVideoListener): RecyclerView.Adapter<MusicVideoAdapter.ViewHolder>() {

    private var feed: List<MusicVideoDataModel> = emptyList()

    fun setFeed(feed: List<MusicVideoDataModel>) {
        this.feed= feed
        notifyDataSetChanged()
    }

    /**
     * There is a single cell layout, so viewType plays no part here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_home_music_video, parent, false
        )
        return mono.mobile.app.monomusic.adapter.rcadapter.MusicVideoAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    /**
     * Positions map directly to list indices because there are no header or loading rows.
     */
    override fun onBindViewHolder(holder: MusicVideoAdapter.ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], listener)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryArtistImage: RoundImageView = itemView.findViewById(R.id.item_artist_cover)
        private val repositoryTitle: HelvethaicaTextView = itemView.findViewById(R.id.item_title)
        private val repositorySubTitle: HelvethaicaLightTextView = itemView.findViewById(R.id.item_sub_title)

        fun setFeedItem(feedItem: MusicVideoDataModel, listener: OnMusicVideoListener) {

            // Only the main thumbnail is cached on disk with DiskCacheStrategy.ALL and cross-faded
            // in.
            GlideApp.with(itemView)
                    .load(feedItem.thumbnails?.small)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)

            repositoryTitle.text = feedItem.title

            // The artist picture uses Glide's default options, without the disk strategy or
            // cross-fade applied to the thumbnail.
            GlideApp.with(itemView).load(feedItem.artist?.thumbnail).into(repositoryArtistImage)

            // Both artist fields are read through safe calls, so a video with no artist object
            // still binds without a null dereference here.
            repositorySubTitle.text = feedItem.artist?.artist_name

            // The listener is replaced on every bind, so a recycled cell sends the id of the video
            // it currently shows.
            repositoryContainer.setOnClickListener {
                listener.onMusicVideoClicked(feedItem.id) }
        }
    }
}
