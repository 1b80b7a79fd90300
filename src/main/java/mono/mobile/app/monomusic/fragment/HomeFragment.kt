/*
 * Shows the home feed: banners, recommended artists, new singles, playlists, music videos, artists
 * and news, each in its own list section. BaseFragment hooks capture the application, build the
 * presenter and subscribe to activity-scoped HomeEventModel events. When no feed is held,
 * onActivityCreated asks the presenter to query; a feed event fills the adapters, and a single
 * event builds a one-track MusicLibrary queue. Item taps come back through the listener interfaces
 * and either open a detail activity or pass a media item or music-video id to the shared view
 * model. A Handler runnable flips the banner pager every 3000 ms while resumed, and homeModel is
 * saved to the state bundle with Parceler.
 */
package mono.mobile.app.monomusic.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.fragment_home.*

import mono.mobile.app.monomusic.ArtistDetailActivity
import mono.mobile.app.monomusic.ArtistsActivity
import mono.mobile.app.monomusic.MusicVideosActivity
import mono.mobile.app.monomusic.NewsActivity
import mono.mobile.app.monomusic.NewsDetailActivity
import mono.mobile.app.monomusic.PlayListDetailActivity
import mono.mobile.app.monomusic.PlayListsActivity
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.ScheduleDetailActivity
import mono.mobile.app.monomusic.adapter.rcadapter.ArtistAdapter
import mono.mobile.app.monomusic.adapter.rcadapter.MusicVideoAdapter
import mono.mobile.app.monomusic.adapter.rcadapter.NewSingleAdapter
import mono.mobile.app.monomusic.adapter.rcadapter.NewsAdapter
import mono.mobile.app.monomusic.adapter.rcadapter.PlayListAdapter
import mono.mobile.app.monomusic.adapter.rcadapter.RecommendArtistAdapter
import mono.mobile.app.monomusic.adapter.vpadapter.BannersAdapter
import mono.mobile.app.monomusic.base.BaseFragment
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.listener.OnBannerListener
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.listener.OnNewSingleListener
import mono.mobile.app.monomusic.listener.OnNewsListener
import mono.mobile.app.monomusic.listener.OnPlayListsListener
import mono.mobile.app.monomusic.model.HomeModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mvp.home.HomeEventModel
import mono.mobile.app.monomusic.mvp.home.HomePresenter
import mono.mobile.app.monomusic.mvp.home.HomePresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

import org.parceler.Parcels

class HomeFragment : BaseFragment(),
    View.OnClickListener,
    OnBannerListener,
    OnNewSingleListener,
    OnPlayListsListener,
    OnMusicVideoListener,
    OnArtistsListener,
    OnNewsListener {

    /**
     * Created in setupAutoSlide. Until onBindView runs it is null, so the safe calls in onPause,
     * onResume and setupHomeFeed do nothing.
     */
    private var handler : Handler? = null

    /**
     * The feed currently shown, or null if none has arrived. onActivityCreated queries only while
     * it is null, the banner loop runs only while it is set, and onSaveInstanceState stores it.
     */
    private var homeModel : HomeModel? = null

    /**
     * The last single delivered by setupSelectSingleEvent.
     */
    private var singleModel : SingleDataModel? = null

    /**
     * Banner page the auto-slide last moved to; the wrap in setupAutoSlide keeps it between 0 and
     * the banner count minus one.
     */
    private var bannerPos : Int = 0

    /**
     * The self-reposting auto-slide task; the same instance is removed and posted so that only one
     * loop is pending.
     */
    private var runnable : Runnable? = null

    private lateinit var application : BaseApplication

    private lateinit var eventViewModel : HomeEventModel

    private lateinit var presenter : HomePresenter

    private lateinit var bannersAdapter : BannersAdapter

    private lateinit var recommendArtistAdapter : RecommendArtistAdapter

    private lateinit var newSingleAdapter : NewSingleAdapter

    private lateinit var playlistAdapter : PlayListAdapter

    private lateinit var musicVideoAdapter : MusicVideoAdapter

    private lateinit var artistAdapter : ArtistAdapter

    private lateinit var newsAdapter : NewsAdapter

    /**
     * Left uninitialised when activity is null, in which case query and querySingle throw on the
     * lateinit access.
     */
    override fun onInitialApplication(activity: FragmentActivity?) {
        super.onInitialApplication(activity)
        activity?.also {
            application = it.application as BaseApplication
        }
    }

    /**
     * Same null rule as onInitialApplication; onDestroyPresenter and both query methods need this
     * presenter.
     */
    override fun onInitialPresenter(activity: FragmentActivity?) {
        super.onInitialPresenter(activity)
        activity?.also {
            presenter = HomePresenterImpl(it)
        }
    }

    /**
     * Each adapter gets this fragment as its click listener, so taps arrive in the On...Listener
     * methods below.
     */
    override fun onBindView(view: View, savedInstanceState: Bundle?) {
        bannersAdapter = BannersAdapter(activity!! as Activity, this)
        banners_list.adapter = bannersAdapter
        // The indicator follows the pager and, through the registered observer, redraws its dots
        // when the banner feed changes.
        banners_indicator.setViewPager(banners_list)
        bannersAdapter.registerDataSetObserver(banners_indicator.dataSetObserver)

        recommendArtistAdapter = RecommendArtistAdapter(this)
        recommended_artist_list.adapter = recommendArtistAdapter
        // Four columns per row for recommended artists. Singles, playlists and artists scroll
        // horizontally; music videos and news use vertical lists.
        recommended_artist_list.layoutManager = GridLayoutManager(context, 4)

        newSingleAdapter = NewSingleAdapter(this)
        new_single_list.adapter = newSingleAdapter
        new_single_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        playlistAdapter = PlayListAdapter(this)
        play_list_list.adapter = playlistAdapter
        play_list_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        musicVideoAdapter = MusicVideoAdapter(this)
        music_video_list.adapter = musicVideoAdapter
        music_video_list.layoutManager = LinearLayoutManager(context)

        artistAdapter = ArtistAdapter(this)
        artist_list.adapter = artistAdapter
        artist_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        newsAdapter = NewsAdapter(this)
        news_list.adapter = newsAdapter
        news_list.layoutManager = LinearLayoutManager(context)

        // Only builds the handler and runnable; nothing is posted until onResume or setupHomeFeed.
        setupAutoSlide()

        play_list_title.setOnClickListener(this)
        music_video_title.setOnClickListener(this)
        artist_title.setOnClickListener(this)
        news_title.setOnClickListener(this)
    }

    override fun onInitialLayout(): Int {
        return R.layout.fragment_home
    }

    override fun onSetupEventModel(activity: FragmentActivity?) {
        activity?.let {
            // Scoped to the activity, so the same HomeEventModel is shared with anything else that
            // asks on that activity. The observers stop with this fragment's lifecycle.
            eventViewModel = ViewModelProviders.of(it).get(HomeEventModel::class.java)
            eventViewModel.setupHomeFeedEvent.observe(this, Observer {
                homeModel = it
                setupHomeFeed(homeModel)
            })

            eventViewModel.setupSelectSingleEvent.observe(this, Observer {
                singleModel = it
                selectSingleData(singleModel)
            })

            eventViewModel.setupErrorEvent.observe(this, Observer {
                // The event payload is ignored; a generic connection message is shown instead.
                setupError(resources.getString(R.string.alert_error_connection))
            })

            eventViewModel.setupErrorMessageEvent.observe(this, Observer {
                // A null message throws here.
                setupError(it!!)
            })
        }
    }


    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        activity?.also {
            mFirebaseAnalytics.setCurrentScreen(it, "${Config.TRACKING_PLATFORM}:Home", null)
        }
    }

    /**
     * Section titles open the full list for their section; any other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.play_list_title -> {
                startActivity(PlayListsActivity.newIntent(context))
            }
            R.id.music_video_title -> {
                startActivity(MusicVideosActivity.newIntent(context))
            }
            R.id.artist_title -> {
                startActivity(ArtistsActivity.newIntent(context))
            }
            R.id.news_title -> {
                startActivity(NewsActivity.newIntent(context))
            }
        }
    }

    override fun onBannerClick() {
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    override fun onLinkClick(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun onNewsClick(news_id: String?) {
        startActivity(NewsDetailActivity.newIntent(context, news_id))
    }

    override fun onArtistScheduleClick(artist_id: String?, event_id: String?, month: String?, year: String?) {
        startActivity(ScheduleDetailActivity.newIntent(context, artist_id, event_id, month, year))
    }

    override fun onMusicVideoClick(music_video_id: String?) {
        // The id must be non-null or the !! throws.
        eventViewModel.selectMusicVideo(music_video_id!!)
    }

    /**
     * The result comes back asynchronously through setupSelectSingleEvent into selectSingleData.
     */
    override fun onNewSingleClick(single_id: String?) {
        querySingle(single_id!!)
    }

    override fun onArtistClick(artist_id: String?) {
        startActivity(ArtistDetailActivity.newIntent(context, artist_id))
    }

    /**
     * Rebuilds the MusicLibrary queue from every single in the adapter, in adapter order. Each
     * media id is the index formatted with Config.FORMAT_POSITION, then "_" and the single id, so
     * index 2 with id "abc" becomes the formatted 2 followed by "_abc". Audio prefers the hd URL,
     * then medium, then empty; a missing duration becomes 0. A missing name, artist name or
     * thumbnail throws through !!.
     */
    override fun onNewSingleClicked(position: Int, mediaId: String) {
        MusicLibrary.clearMediaMetadataCompat()
        newSingleAdapter.getFeed().forEachIndexed { index, dataModel ->
            MusicLibrary.createMediaMetadataCompat(
                "${DecimalFormat(Config.FORMAT_POSITION).format(index) + "_"+(dataModel as SingleDataModel).id}",
                "${(dataModel as SingleDataModel).single_name!!}",
                "${(dataModel as SingleDataModel).artist?.artist_name!!}",
                "",
                "",
                (dataModel as SingleDataModel).duration?.toLong()?:0L,
                (dataModel.musics?.hd?:dataModel.musics?.medium?:""),
                (dataModel as SingleDataModel).thumbnail!!,
                "",
                ""
            )
        }
        // The queue was cleared first, so the lookup only sees this feed. The item found for
        // mediaId through getRealPosition is handed to the view model to play.
        eventViewModel.selectItem(MusicLibrary.getMediaItems()[MusicLibrary.getRealPosition(mediaId)])
    }

    override fun onPlayListsClicked(playlist_id: String) {
        startActivity(PlayListDetailActivity.newIntent(context, playlist_id))
    }

    override fun onMusicVideoClicked(music_video_id: String) {
        eventViewModel.selectMusicVideo(music_video_id)
    }

    override fun onArtistsClicked(artist_id: String?) {
        startActivity(ArtistDetailActivity.newIntent(context, artist_id))
    }

    override fun onNewsClicked(news_id: String?) {
        startActivity(NewsDetailActivity.newIntent(context, news_id))
    }

    /**
     * A homeModel still held by this instance skips the query. A saved bundle is still unwrapped
     * afterwards and its feed is shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if(homeModel == null) {
            showLoading()
            query()
        }

        savedInstanceState?.also {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_HOME, Parcels.wrap(homeModel))
    }

    override fun onPause() {
        super.onPause()
        // Stops the banner loop while the fragment is not in front.
        handler?.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the loop after 3000 ms; the runnable does nothing when no feed is held.
        handler?.postDelayed(runnable, 3000)
    }

    private fun restoreInstanceState(savedInstanceState: Bundle?) {
        // Reads the feed saved under KEY_HOME and shows it through the same path as a fresh feed.
        homeModel = Parcels.unwrap(savedInstanceState?.getParcelable(KEY_HOME))
        setupHomeFeed(homeModel)
    }

    // Advances the banner pager every 3 seconds, wrapping back to the first banner
    private fun setupAutoSlide() {
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                // The loop reposts itself only while a feed is held, so it stops when homeModel is
                // null and restarts from onResume or when a feed arrives.
                homeModel?.also {
                    // With 3 banners, positions go 0, 1, 2, then 0 again. An empty list gives size
                    // - 1 = -1, so the position stays 0. A null banner list throws on !!.
                    bannerPos = if (bannerPos >= it.banner!!.size - 1) {
                        0
                    } else {
                        bannerPos + 1
                    }
                    banners_list.setCurrentItem(bannerPos, true)
                    handler!!.postDelayed(this, 3000)
                }
            }
        }
    }

    private fun query() {
        presenter.onQuery(application)
    }

    private fun querySingle(single_id : String) {
        presenter.onQuerySingle(application, single_id)
    }

    /**
     * Switches the loading view to the content even when data is null. A section is filled only
     * when its list is non-null and non-empty; otherwise its container is hidden. This method
     * never shows a section again once hidden.
     */
    private fun setupHomeFeed(data: HomeModel?) {
        showContent()

        data?.also {
            if(it.banner != null && it.banner!!.size > 0) bannersAdapter.setFeed(it.banner!!)
            else content_home_banner.visibility = View.GONE

            if(it.artistRecommend != null && it.artistRecommend!!.size > 0) recommendArtistAdapter.setFeed(it.artistRecommend!!)
            else content_home_recommended_artist.visibility = View.GONE

            if(it.newSingles != null && it.newSingles!!.size > 0) newSingleAdapter.setFeed(it.newSingles!!)
            else content_home_new_single.visibility = View.GONE

            // Playlists, music videos and news come wrapped; their adapters get the inner data
            // list.
            if(it.playlistAll != null && it.playlistAll!!.playlistData.size > 0) playlistAdapter.setFeed(it.playlistAll!!.playlistData)
            else content_home_play_list.visibility = View.GONE

            if(it.musicVideoAll != null && it.musicVideoAll!!.musicVideoData.size > 0) musicVideoAdapter.setFeed(it.musicVideoAll!!.musicVideoData)
            else content_home_music_video.visibility = View.GONE

            if(it.artistAll != null && it.artistAll!!.size > 0) artistAdapter.setFeed(it.artistAll!!)
            else content_home_artist.visibility = View.GONE

            if(it.newsAll != null && it.newsAll!!.newsData.size > 0) newsAdapter.setFeed(it.newsAll!!.newsData)
            else content_home_news.visibility = View.GONE

            // Removing first keeps a single loop pending. When not resumed, onResume posts the
            // loop instead.
            handler?.removeCallbacks(runnable)
            if (isResumed) handler?.postDelayed(runnable, 3000)
        }
    }

    /**
     * Builds a one-item queue with position 0 in the id prefix, using the same field rules as
     * onNewSingleClicked, and selects that item.
     */
    private fun selectSingleData(data: SingleDataModel?) {
        data?.also {
            MusicLibrary.clearMediaMetadataCompat()
            MusicLibrary.createMediaMetadataCompat(
                "${DecimalFormat(Config.FORMAT_POSITION).format(0) + "_"+data.id}",
                data.single_name!!,
                data.artist?.artist_name!!,
                "",
                "",
                data.duration?.toLong()?:0L,
                data.musics?.hd?:data.musics?.medium?:"",
                data.thumbnail!!,
                "",
                ""
            )
            eventViewModel.selectItem(MusicLibrary.getMediaItems()[0])
        }
    }

    /**
     * Once the user confirms, the dialog is dismissed and the host activity is finished, leaving
     * the screen.
     */
    private fun setupError(message : String){
        activity?.also {
            alert(message, object : BaseFragment.OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    it.finish()
                }
            })
        }
    }

    /**
     * Hides the feed behind the progress view until showContent runs from setupHomeFeed.
     */
    private fun showLoading() {
        layout_progress_loading.visibility = View.VISIBLE
        layout_fragment_home.visibility = View.GONE
    }

    private fun showContent() {
        layout_progress_loading.visibility = View.GONE
        layout_fragment_home.visibility = View.VISIBLE
    }

    companion object {

        private val TAG = HomeFragment::class.java.simpleName

        private var KEY_HOME = "home_model"

        /**
         * Takes no arguments; the feed is loaded after the activity is created.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

    }
}
