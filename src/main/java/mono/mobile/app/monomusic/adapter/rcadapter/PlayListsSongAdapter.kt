/*
 * Lists the songs of a playlist, one row per song showing its name and artist. setFeed swaps in a
 * new list and redraws all rows, and getFeed returns that same list, which lets a caller map the
 * position reported on a tap back to its song. Each row has two tap targets. The row itself
 * reports its adapter position and song id to the first listener, while the more icon reports only
 * the song id to the second.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.listener.OnMoreSingleListener
import mono.mobile.app.monomusic.listener.OnSingleListener
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class PlayListsSongAdapter(private val listener: OnSingleListener,
                           private val listener2: OnMoreSingleListener) : RecyclerView.Adapter<PlayListsSongAdapter.ViewHolder>() {

    private var feed: List<SingleDataModel> = emptyList()

    fun setFeed(feed: List<SingleDataModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    /**
     * Returns the stored list itself, the one last passed to setFeed.
     */
    fun getFeed(): List<SingleDataModel> = feed

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_playlists_song, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = feed.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], listener, listener2)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositorySongName: HelvethaicaTextView = itemView.findViewById(R.id.item_song_name)
        private val repositoryArtistName: HelvethaicaLightTextView = itemView.findViewById(R.id.item_artist_name)
        private val repositoryMore: ImageView = itemView.findViewById(R.id.item_more)
        fun setFeedItem(feedItem: SingleDataModel, listener: OnSingleListener, listener2: OnMoreSingleListener) {
            repositorySongName.text = feedItem.single_name
            val artist = feedItem.artist
            // A null artist sets null text, which leaves the artist line blank.
            repositoryArtistName.text = artist?.artist_name
            // Alpha is set on every bind, so the artist line stays dimmed to 0.8 on recycled rows
            // too.
            repositoryArtistName.alpha = 0.8f
            // adapterPosition is read when the tap happens, not at bind time, so it reflects the
            // row's current place. It is RecyclerView.NO_POSITION (-1) if the row is no longer
            // part of the data.
            repositoryContainer.setOnClickListener { listener.onSingleClicked(adapterPosition, feedItem.id) }
            repositoryMore.setOnClickListener { listener2.onMoreClicked(feedItem.id) }
        }
    }
}
