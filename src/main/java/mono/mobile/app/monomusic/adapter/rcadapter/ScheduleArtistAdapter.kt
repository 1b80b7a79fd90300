/*
 * Lists an artist's schedule entries, each row showing a time and a title with its location, and
 * dims entries that are finished. setFeed replaces the list and redraws all rows; the ViewHolder
 * only fills views and handles no clicks.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.model.schedule.ArtistScheduleDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class ScheduleArtistAdapter : RecyclerView.Adapter<ScheduleArtistAdapter.ViewHolder>() {

    private var feed: List<ArtistScheduleDataModel> = listOf()

    fun setFeed(feed: List<ArtistScheduleDataModel>) {
        this.feed = feed

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule_artist,
            parent, false))
    }

    override fun getItemCount(): Int {

        return feed.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setFeedItem(feed[position])

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryTime = itemView.findViewById<HelvethaicaTextView>(R.id.item_time)
        private val repositoryTitle = itemView.findViewById<HelvethaicaTextView>(R.id.item_title)

        fun setFeedItem(feedItem: ArtistScheduleDataModel) {

            // Alpha is set in both cases so a recycled row that last showed a finished entry
            // returns to full opacity.
            repositoryTime.alpha = if (feedItem.is_finished) 0.4f else 1.0f
            repositoryTitle.alpha = if (feedItem.is_finished) 0.4f else 1.0f

            repositoryTime.text = feedItem.time

            // Title and location go on two lines, the second starting with "@ ".
            repositoryTitle.text = feedItem.title + "\n@ " + feedItem.location
        }
    }
}
