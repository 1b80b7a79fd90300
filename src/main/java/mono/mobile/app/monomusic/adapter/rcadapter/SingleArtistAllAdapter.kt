/*
 * Shows every single of an artist with no row cap, using the same row layout and click handling as
 * SingleArtistAdapter. Assigning feed redraws all rows. Each row reports a tap with its position
 * and the single's id to one listener, and a tap on its more button with the id to the other.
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

class SingleArtistAllAdapter(private val listener: OnSingleListener,
                                 private val listener2: OnMoreSingleListener) : RecyclerView.Adapter<SingleArtistAllAdapter.ViewHolder>() {

    var feed: List<SingleDataModel> = listOf()
        set(value) {
            field = value


            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_artist_single,
            parent, false))
    }

    override fun getItemCount(): Int {
        // Unlike SingleArtistAdapter, there is no cap, so every entry in feed gets a row.
        return feed.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setFeedItem(feed[position], listener, listener2)

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositorySongName = itemView.findViewById<HelvethaicaTextView>(R.id.item_song_name)
        private val repositoryArtistName = itemView.findViewById<HelvethaicaLightTextView>(R.id.item_artist_name)
        private val repositoryContainer = itemView.findViewById<ConstraintLayout>(R.id.item_container)
        private val repositoryMore = itemView.findViewById<ImageView>(R.id.item_more)

        fun setFeedItem(feedItem: SingleDataModel, listener: OnSingleListener, listener2: OnMoreSingleListener) {

            repositorySongName.text = feedItem.single_name

            // artist may be null, in which case ?. passes null as the text.
            repositoryArtistName.text = feedItem.artist?.artist_name

            repositoryArtistName.alpha = 0.8f

            repositoryContainer.setOnClickListener {

                // adapterPosition is read at tap time, so it is the row's current position in the
                // full list.
                listener.onSingleClicked(adapterPosition, feedItem.id)
            }

            repositoryMore.setOnClickListener {

                // The more button reports only the single's id, not its position.
                listener2.onMoreClicked(feedItem.id)

            }
        }
    }
}
