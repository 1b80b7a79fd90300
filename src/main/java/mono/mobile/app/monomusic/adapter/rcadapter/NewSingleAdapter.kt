/*
 * Shows a list of new singles as cards, each with a cross-faded cover, a song name and an artist
 * name. setFeed swaps in a new list and redraws every row, and getFeed returns that same list,
 * whose indexes match the positions reported on click. A click on a card sends the listener the
 * holder's adapter position together with the single's id.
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
import mono.mobile.app.monomusic.listener.OnNewSingleListener
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class NewSingleAdapter(

        private var listener: OnNewSingleListener

): RecyclerView.Adapter<NewSingleAdapter.ViewHolder>() {

    private var feed: List<SingleDataModel> = Collections.emptyList()

    fun setFeed(feed: List<SingleDataModel>) {

        this.feed = feed

        notifyDataSetChanged()
    }

    /**
     * Returns the list last passed to setFeed as the same reference, not a copy, or an empty list
     * if setFeed has not been called.
     */
    fun getFeed(): List<SingleDataModel> {

        return feed

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(

                LayoutInflater.from(parent.context).inflate(R.layout.item_home_new_single, parent, false)
        )

    }

    override fun getItemCount(): Int {

        return feed.size

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val feedItem = feed[position]

        holder.setFeedItem(feedItem, listener)

    }

    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)

        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_cover)
        private val repositorySongName: HelvethaicaTextView = itemView.findViewById(R.id.item_song_name)
        private val repositoryArtistName: HelvethaicaLightTextView = itemView.findViewById(R.id.item_artist_name)

        fun setFeedItem(feedItem: SingleDataModel,

                        listener: OnNewSingleListener

                        ) {

            GlideApp.with(itemView)

                    .load(feedItem.thumbnail)

                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))

                    .transition(DrawableTransitionOptions.withCrossFade())

                    .into(repositoryThumbnail)

            // artist is nullable, so a missing artist leaves the artist name empty instead of
            // throwing.
            repositorySongName.text = feedItem.single_name

            repositoryArtistName.text = feedItem.artist?.artist_name

            repositoryContainer.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {

                    // adapterPosition is read when the click happens, not at bind time, so it
                    // follows the holder after items move; it is NO_POSITION (-1) if the holder is
                    // no longer part of the adapter.
                    listener.onNewSingleClicked(adapterPosition, feedItem.id)

                }

            })

        }
    }
}
