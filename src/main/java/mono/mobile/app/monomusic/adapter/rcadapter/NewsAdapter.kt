/*
 * Shows a list of news cards with a cross-faded thumbnail, a title and a posting time, and
 * forwards the id of a tapped card to the listener. setFeed swaps in the whole list and redraws
 * every row. Each bind runs setFeedItem, which loads the image, formats the date and attaches a
 * fresh click handler.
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
import java.util.Collections

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.extensions.toDateFormat
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnNewsListener
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class NewsAdapter(

        private var listener: OnNewsListener

): RecyclerView.Adapter<NewsAdapter.ViewHolder>() {

    /**
     * Empty until setFeed runs, so no rows show before the first feed arrives.
     */
    private var feed: List<NewsDataModel> = Collections.emptyList()

    fun setFeed(feed: List<NewsDataModel>) {

        this.feed = feed

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(

                LayoutInflater.from(parent.context).inflate(R.layout.item_home_news, parent, false)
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

        private val repositoryThumbnail: ImageView = itemView.findViewById(R.id.item_thumbnail)
        private val repositoryTitle: HelvethaicaTextView = itemView.findViewById(R.id.item_title)
        private val repositoryMusicLabel: HelvethaicaLightTextView = itemView.findViewById(R.id.item_music_label)
        private val repositoryCreatedAt: HelvethaicaLightTextView = itemView.findViewById(R.id.item_created_at)
        private val repositorySubTitle: HelvethaicaLightTextView = itemView.findViewById(R.id.item_sub_title)

        fun setFeedItem(feedItem: NewsDataModel,

                        listener: OnNewsListener

                        ) {

            GlideApp.with(itemView)

                    .load(feedItem.thumbnail)

                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))

                    .transition(DrawableTransitionOptions.withCrossFade())

                    .into(repositoryThumbnail)

            repositoryTitle.text = feedItem.title

            // The label and subtitle are cleared on every bind, so a recycled view never keeps
            // text from an earlier row.
            repositoryMusicLabel.text = ""

            // The date string must begin in the form yyyy-MM-dd HH:mm:ss and is read in the
            // device's default locale and time zone; a string that cannot be parsed makes parse
            // throw ParseException out of the bind.
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(feedItem.date)

            // date.time is the instant in milliseconds since the epoch, and that number is what
            // the toDateFormat extension receives for display.
            repositoryCreatedAt.text = date.time.toDateFormat()

            repositorySubTitle.text = ""

            repositoryContainer.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {

                    // Only the id is reported, not the position, so the listener gets the item
                    // bound here even if rows have since moved.
                    listener.onNewsClicked(feedItem.id)

                }

            })

        }
    }
}
