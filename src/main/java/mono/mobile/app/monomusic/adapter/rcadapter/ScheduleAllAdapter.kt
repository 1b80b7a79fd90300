/*
 * Shows each artist schedule entry as a row with a cover and artist name, and gives the second row
 * of each run of same-month rows a top margin. onBindViewHolder writes facts about the two rows
 * before into adapter fields, and the inner ViewHolder reads them in setFeedItem to pick the
 * margin. Tapping a row reports the artist id, month and year to the listener.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnScheduleListener
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleAllModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView
import mono.mobile.app.monomusic.widget.RoundImageView

/**
 * Rows are grouped by month through state set from the list before each bind, so the spacing
 * each row gets does not depend on the order rows are bound.
 */
class ScheduleAllAdapter(private val context: Context,
                         private val listener: OnScheduleListener) : RecyclerView.Adapter<ScheduleAllAdapter.ViewHolder>() {

    private var feed: List<ArtistScheduleAllModel> = listOf()
    /**
     * Month of the row before the one being bound. Empty for the first row, so it always counts as
     * a new month.
     */
    var months = ""
    /**
     * True when the two rows before the bound one share a month, meaning the previous row was not
     * the first of its month. onBindViewHolder recomputes it before each bind, and the ViewHolder
     * reads it.
     */
    var isDifferenceMonth: Boolean = false

    fun setFeed(feed: List<ArtistScheduleAllModel>) {
        this.feed = feed

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_all,
            parent, false))
    }

    override fun getItemCount(): Int {

        return feed.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        months = if (position > 0) feed[position - 1].month else ""
        // Example with months Jan, Jan, Jan, Feb, Feb: position 1 gets false because it is not
        // above 1. Position 2 gets true because rows 0 and 1 are both Jan. Position 4 gets false
        // because rows 2 and 3 differ.
        isDifferenceMonth = position > 1 && feed[position - 2].month == feed[position - 1].month
        holder.setFeedItem(feed[position], context, listener)

    }

    /**
     * Inner so setFeedItem can read and write the adapter's months and isDifferenceMonth; the next
     * onBindViewHolder overwrites both before they are read again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryThumbnail = itemView.findViewById<RoundImageView>(R.id.item_cover)
        private val repositoryArtistName = itemView.findViewById<HelvethaicaTextView>(R.id.item_artist_name)
        private val repositoryContainer = itemView.findViewById<ConstraintLayout>(R.id.item_container)
        private val repositoryCoverContainer = itemView.findViewById<CardView>(R.id.item_cover_container)

        fun setFeedItem(feedItem: ArtistScheduleAllModel, context: Context, listener: OnScheduleListener) {

            // Fresh params are assigned in every branch, so a recycled view never keeps the margin
            // from its last bind.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

            // The month differs from the previous row, including the first row where months is
            // empty, so there is no margin.
            if (months != feedItem.month) {
                months = feedItem.month
                params.setMargins(0, 0, 0, 0)
                repositoryCoverContainer.layoutParams = params
                isDifferenceMonth = false

            } else {
                // The previous row was the first of its month, so this is the month's second row
                // and gets a top margin the height of a section header.
                if (!isDifferenceMonth) {
                    params.setMargins(0, context.resources.getDimension(R.dimen.recycler_section_header_height).toInt(), 0, 0)
                    repositoryCoverContainer.layoutParams = params
                    isDifferenceMonth = true
                } else {
                    // A third or later row of a month gets no margin.
                    months = feedItem.month
                    params.setMargins(0, 0, 0, 0)
                    repositoryCoverContainer.layoutParams = params
                }
            }

            GlideApp.with(itemView).load(feedItem.artist.thumbnail).into(repositoryThumbnail)

            repositoryArtistName.text = feedItem.artist.artist_name

            repositoryContainer.setOnClickListener {

                listener.onScheduleClick(feedItem.artist.id, feedItem.month, feedItem.year)
            }

        }
    }
}
