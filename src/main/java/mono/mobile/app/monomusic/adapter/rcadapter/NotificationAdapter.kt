/*
 * Shows a list of notifications, one row layout per entry, with an image, a title and a formatted
 * publish time. setFeed replaces the whole list and redraws it. A row click looks at the
 * notification's type prefix and routes to one of the listener's handlers, each given the id or
 * url that kind of content needs.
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
import java.text.SimpleDateFormat
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.extensions.toDateFormat
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnNotificationListener
import mono.mobile.app.monomusic.model.notification.NotificationDataModel
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class NotificationAdapter(private val listener: OnNotificationListener) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    private var feed: List<NotificationDataModel> = emptyList()

    /**
     * The list is held by reference and not copied, and every call redraws all rows.
     */
    fun setFeed(feed: List<NotificationDataModel>){
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationAdapter.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return NotificationAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    override fun onBindViewHolder(holder: NotificationAdapter.ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], listener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val repositoryContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)
        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_thumbnail)
        private val repositoryTitle: HelvethaicaTextView = itemView.findViewById(R.id.item_title)
        private val repositoryMusicLabel: HelvethaicaLightTextView = itemView.findViewById(R.id.item_music_label)
        private val repositoryCreatedAt: HelvethaicaLightTextView = itemView.findViewById(R.id.item_created_at)
        private val repositorySubTitle: HelvethaicaLightTextView = itemView.findViewById(R.id.item_sub_title)

        fun setFeedItem(feedItem: NotificationDataModel, listener: OnNotificationListener){

            // The image is cached on disk in both original and transformed forms and fades in once
            // loaded.
            GlideApp.with(itemView)
                    .load(feedItem.image)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(repositoryThumbnail)

            repositoryTitle.text = feedItem.title
            repositoryMusicLabel.text = ""

            // published_at must match this pattern, or parse throws ParseException; its epoch
            // milliseconds go to toDateFormat.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val result = sdf.parse(feedItem.published_at)

            repositoryCreatedAt.text = result.time.toDateFormat()
            repositorySubTitle.text = ""

            repositoryContainer.setOnClickListener {
                // A missing type gives a null prefix, and a prefix equal to none of the six
                // constants leaves the click without effect.
                val prefix: String? = feedItem.type?.prefix
                if(prefix == Config.PREFIX_NEWS){
                    listener.onNewsClick(feedItem.content_id)
                } else if(prefix == Config.PREFIX_ARTIST_SCHEDULE){
                    // Schedule clicks send the artist id, the notification's own id, and the
                    // schedule month and year, any of which may be null through the safe calls.
                    listener.onArtistScheduleClick(
                            feedItem.schedule_data?.artist?.id,
                            feedItem.id,
                            feedItem.schedule_data?.month,
                            feedItem.schedule_data?.year
                    )
                } else if(prefix == Config.PREFIX_OFFICIAL_MV){
                    listener.onMusicVideoClick(feedItem.content_id)
                } else if(prefix == Config.PREFIX_MUSIC){
                    listener.onNewSingleClick(feedItem.content_id)
                } else if(prefix == Config.PREFIX_ARTIST){
                    listener.onArtistClick(feedItem.content_id)
                } else if(prefix == Config.PREFIX_LINK){
                    // Link notifications pass the url instead of content_id.
                    listener.onLinkClick(feedItem.url)
                }
            }

        }

    }

}
