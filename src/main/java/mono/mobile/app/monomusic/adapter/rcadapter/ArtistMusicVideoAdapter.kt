/*
 * Lists an artist's music videos, one row type per entry, with no paging. setFeed replaces the
 * whole list and redraws every row. Each bind loads the small thumbnail through Glide, caching it
 * on disk, then fills in the song title and artist name. A tap on the row reports the video's id
 * to the OnMusicVideoListener.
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

class ArtistMusicVideoAdapter( private var listener: OnMusicVideoListener
) : RecyclerView.Adapter <ArtistMusicVideoAdapter.ViewHolder>() {

    /**
     * Starts empty, so nothing is shown until setFeed is called.
     */
    private var feed = emptyList<MusicVideoDataModel>()

    fun setFeed(feed: List<MusicVideoDataModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_artist_music_video, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every position maps to the same layout, so no getItemViewType override is needed.
        holder.setFeedItem(feed[position],listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositorySongName: HelvethaicaTextView = itemView.findViewById(R.id.item_song_name)
        private val repositoryArtistName: HelvethaicaLightTextView = itemView.findViewById(R.id.item_artist_name)

        fun setFeedItem(feedItem: MusicVideoDataModel, listener: OnMusicVideoListener) {
                GlideApp.with(itemView)
                        .load(feedItem.thumbnails?.small)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(repositoryThumbnail)

                repositorySongName.text = feedItem.title
                // Set to null when the video has no artist, which clears any text left from a
                // recycled row.
                repositoryArtistName.text = feedItem.artist?.artist_name

                // Reassigned on each bind so that a recycled row reports the id of the video it
                // now shows.
                repositoryContainer.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        listener.onMusicVideoClicked(feedItem.id)
                    }
                })
        }
    }
}
