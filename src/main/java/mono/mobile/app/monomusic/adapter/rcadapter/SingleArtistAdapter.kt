/*
 * Shows at most four singles of an artist, each with a song name, an artist name and a more
 * button. Assigning feed redraws all rows, and getItemCount caps the count at FIXED_SIZE, so only
 * the first four entries are ever bound. A row tap reports its position and the single's id to one
 * listener, and the more button reports the id to the other.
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

class SingleArtistAdapter(private val listener: OnSingleListener,
                          private val listener2: OnMoreSingleListener) : RecyclerView.Adapter<SingleArtistAdapter.ViewHolder>() {

    /**
     * Row cap: a feed of 10 singles shows 4 rows, and a feed of 3 shows 3.
     */
    private val FIXED_SIZE = 4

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

        return if (feed.size <= FIXED_SIZE) {
            feed.size
        } else {
            FIXED_SIZE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // position stays below getItemCount, which never exceeds feed.size, so the index is within
        // the list.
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

                // adapterPosition is read when the tap happens, not at bind time, so it reflects
                // later moves of the row.
                listener.onSingleClicked(adapterPosition, feedItem.id)
            }

            repositoryMore.setOnClickListener {

                listener2.onMoreClicked(feedItem.id)

            }
        }
    }
}
