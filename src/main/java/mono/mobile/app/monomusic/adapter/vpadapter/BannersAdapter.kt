/*
 * Supplies the pages of a banner carousel, one image per entry of the list last passed to setFeed.
 * setFeed swaps the list and notifies the pager. Because getItemPosition always answers
 * POSITION_NONE, every page is then destroyed and rebuilt from the new list. Each page is its own
 * key object: instantiateItem adds the inflated view to the container and returns it,
 * isViewFromObject compares by equality, and destroyItem removes that same view. A tap on a page
 * calls one listener method, chosen by the banner's type.
 */
package mono.mobile.app.monomusic.adapter.vpadapter

import android.app.Activity
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnBannerListener
import mono.mobile.app.monomusic.model.banner.BannerProfileModel
import mono.mobile.app.monomusic.utility.Config

class BannersAdapter(private var activity: Activity, private var listener: OnBannerListener) : PagerAdapter() {

    /**
     * Starts empty, so getCount is 0 and no page is built until setFeed is called.
     */
    private var feed: List<BannerProfileModel>
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    init {
        feed = emptyList()
    }

    fun setFeed(feed: List<BannerProfileModel>) {
        this.feed = feed
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.item_home_banners, container, false)
        val thumbnail = view.findViewById<ImageView>(R.id.item_thumbnail)
        // With DiskCacheStrategy.ALL, Glide keeps both the source image and the decoded result on
        // disk, so a rebuilt page reloads from cache, and the image fades in.
        GlideApp.with(view).load(feed[position].images).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade()).into(thumbnail)
        // Dispatch the click to the listener according to the banner type
        thumbnail.setOnClickListener({
            // The types are checked in order and only the first match fires; a type equal to none
            // of the constants makes the tap do nothing. For the artist-schedule type, a null
            // schedule_data passes null for the artist id, month and year.
            if (feed[position].type == Config.TYPE_BANNER) listener.onBannerClick()
            else if (feed[position].type == Config.TYPE_LINK) listener.onLinkClick(feed[position].url)
            else if (feed[position].type == Config.PREFIX_NEWS) listener.onNewsClick(feed[position].content_id)
            else if (feed[position].type == Config.PREFIX_ARTIST_SCHEDULE) listener.onArtistScheduleClick(feed[position].schedule_data?.artist?.id, feed[position].content_id, feed[position].schedule_data?.month, feed[position].schedule_data?.year)
            else if (feed[position].type == Config.PREFIX_MUSIC) listener.onNewSingleClick(feed[position].content_id)
            else if (feed[position].type == Config.PREFIX_OFFICIAL_MV) listener.onMusicVideoClick(feed[position].content_id)
            else if (feed[position].type == Config.PREFIX_ARTIST) listener.onArtistClick(feed[position].content_id)
        })
        // The view must be attached here, because the pager never adds it itself; the same view is
        // returned as the page key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The cast holds because instantiateItem always returns the inflated View as the key.
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return feed.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone after notifyDataSetChanged makes the pager rebuild all
        // pages, so images from a replaced feed are not reused.
        return POSITION_NONE
    }
}
