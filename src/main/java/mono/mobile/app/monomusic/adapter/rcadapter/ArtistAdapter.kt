/*
 * Feeds a RecyclerView with artist profiles, one row per item of the list given to setFeed.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes the item at that
 * position and the shared listener to the holder. The holder loads the image with Glide, shows the
 * name and reports a tap to the listener with the artist's id.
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

import java.util.Collections

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class ArtistAdapter (listener: OnArtistsListener): RecyclerView.Adapter<ArtistAdapter.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setFeed is called.
     */
    private var feed: List<ArtistProfileModel> = Collections.emptyList()
    private var listener: OnArtistsListener = listener


    /**
     * The list replaces the old one wholesale, and notifyDataSetChanged rebinds every visible row,
     * even unchanged ones.
     */
    fun setFeed(feed: List<ArtistProfileModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val repositoryContainer: ConstraintLayout

        private val repositoryThumbnail: ImageView

        private val repositoryArtistName: HelvethaicaTextView

        init {
            repositoryContainer = itemView.findViewById(R.id.item_container)

            repositoryThumbnail = itemView.findViewById(R.id.item_cover)

            repositoryArtistName = itemView.findViewById(R.id.item_artist_name)

        }

        /**
         * Holders are recycled, so each bind replaces the click listener; a reused row then
         * reports the id of the item it currently shows.
         */
        fun setFeedItem(feedItem:ArtistProfileModel, listener: OnArtistsListener) {


            // The load is tied to the item view. DiskCacheStrategy.ALL caches both the fetched and
            // the resized image, so scrolling back does not refetch.
            GlideApp.with(itemView).load(feedItem.image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)



            repositoryArtistName.text = feedItem.artist_name




            repositoryContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.onArtistsClicked(feedItem.id)
                }
            })

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_artist, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return feed.size
    }

    /**
     * The position always lies in 0 until feed.size, because getItemCount reports the size of the
     * same list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setFeedItem(feed[position], listener)
    }
}
