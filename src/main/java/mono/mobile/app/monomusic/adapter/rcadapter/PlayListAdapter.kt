/*
 * Shows playlists as rows, each with a cover image loaded through Glide and the playlist name. The
 * host hands over a whole list through setFeed, which replaces the stored list and redraws every
 * row. Binding then gives each row its model and the shared click listener, so a tap on a row
 * reports that playlist's id back to the host.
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
import mono.mobile.app.monomusic.listener.OnPlayListsListener
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class PlayListAdapter(private val listener: OnPlayListsListener) : RecyclerView.Adapter<PlayListAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setFeed is first called.
     */
    private var feed: List<PlaylistDataModel> = emptyList()

    /**
     * Nothing is compared with the old list, so notifyDataSetChanged redraws every visible row
     * even when only one item differs.
     */
    fun setFeed(feed: List<PlaylistDataModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_play_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = feed.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositoryPlayListName: HelvethaicaTextView = itemView.findViewById(R.id.item_play_list_name)
        /**
         * A recycled holder is rebound here, so both the image request and the click listener are
         * replaced. A tap therefore always reports the id of the item bound last, and Glide's
         * into() on the reused ImageView replaces any earlier request for it.
         */
        fun setFeedItem(feedItem: PlaylistDataModel, listener: OnPlayListsListener) {
            GlideApp.with(itemView)
                    .load(feedItem.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)
            repositoryPlayListName.text = feedItem.playlist_name
            repositoryContainer.setOnClickListener {
                listener.onPlayListsClicked(feedItem.id)
            }
        }
    }
}
