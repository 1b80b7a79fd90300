/*
 * Shows recommended artists as a list of rows, each with a thumbnail and a name. A row flagged as
 * highlighted also gets a ring that spins without end. The owner replaces the whole list through
 * setFeed, which rebinds every row. Each bind calls ViewHolder.setFeedItem, which sets the ring,
 * the image, the name and a click callback that reports the artist id to the listener.
 */
package mono.mobile.app.monomusic.adapter.rcadapter

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.model.artist.ArtistRecommendsModel
import mono.mobile.app.monomusic.widget.HelvethaicaTextView
import mono.mobile.app.monomusic.widget.RoundImageView

class RecommendArtistAdapter(private val listener: OnArtistsListener): RecyclerView.Adapter<RecommendArtistAdapter.ViewHolder>() {

    private var feed: List<ArtistRecommendsModel> = listOf()

    fun setFeed(feed: List<ArtistRecommendsModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_recommend_artist, parent, false))

    override fun getItemCount(): Int = feed.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setFeedItem(feed[position], listener)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * The ring view that is shown and spun only for highlighted artists.
         */
        private val repositoryCircular = itemView.findViewById<View>(R.id.item_circular)
        private val repositoryContainer = itemView.findViewById<ConstraintLayout>(R.id.item_container)
        private val repositoryThumbnail = itemView.findViewById<RoundImageView>(R.id.item_thumbnail)
        private val repositoryArtistName = itemView.findViewById<HelvethaicaTextView>(R.id.item_artist_name)

        fun setFeedItem(feedItem: ArtistRecommendsModel, listener: OnArtistsListener) {
            // A highlighted row shows the ring and starts a fresh rotation on each bind.
            if (feedItem.highlight) {
                repositoryCircular.visibility = View.VISIBLE
                repositoryCircular.isDrawingCacheEnabled = true

                // The rotation pivots on the view's centre (0.5 of its own width and height) and
                // turns from 0 to 359 degrees. Each turn takes 10000 ms, and the linear
                // interpolator keeps the speed constant.
                val rotate = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotate.interpolator = LinearInterpolator()
                rotate.repeatCount = Animation.INFINITE
                rotate.duration = 10000
                repositoryCircular.startAnimation(rotate)
            } else {
                // A recycled holder may still carry the rotation from an earlier highlighted
                // artist, so the animation is stopped before the ring is hidden.
                repositoryCircular.clearAnimation()
                repositoryCircular.visibility = View.INVISIBLE
            }

            // Glide ties the load to the item view and replaces any earlier request for the same
            // image view, so a recycled row does not end up showing the previous artist's
            // thumbnail.
            GlideApp.with(itemView).load(feedItem.thumbnail).into(repositoryThumbnail)
            repositoryArtistName.text = feedItem.artist_name
            // The click callback is replaced on every bind, so it always reports the id of the
            // artist currently in the row.
            repositoryContainer.setOnClickListener {
                listener.onArtistsClicked(feedItem.id) }
        }

    }
}
