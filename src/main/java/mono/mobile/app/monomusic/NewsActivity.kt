/*
 * Shows a paged news feed in a one-column list, with a mini player bar tied to the music service.
 * Pages are requested through the presenter and come back through the event model's live data.
 * Each page is appended to newsList and handed to the adapter; a fetch error shows an alert that
 * closes the screen. A media browser connects to MusicService and feeds playback state and
 * metadata into the play/pause button, track labels, cover art and a seek bar that a handler task
 * refreshes every second. onDestroy stops that task, unregisters the controller callback and
 * disconnects the browser.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import kotlinx.android.synthetic.main.activity_news.*
import mono.mobile.app.monomusic.adapter.rcadapter.NewsAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnNewsListener
import mono.mobile.app.monomusic.model.news.NewsAllModel
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.mvp.news.NewsEventModel
import mono.mobile.app.monomusic.mvp.news.NewsPresenter
import mono.mobile.app.monomusic.mvp.news.NewsPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

/**
 * Serves as its own news item click listener and as the adapter's load-more listener.
 */
class NewsActivity : BaseActivity(), OnNewsListener, OnLoadMoreListener {

    private lateinit var baseApplication: BaseApplication
    private lateinit var presenter: NewsPresenter
    private lateinit var eventViewModel: NewsEventModel
    private lateinit var adapter: NewsAllAdapter
    private var newsModel: NewsAllModel? = null
    /**
     * Offset of the latest page requested. Each onLoadMore adds FEED_LIMIT, so pages start at 0,
     * 10, 20 and so on. It is never reset, so onRetryClick repeats the query at the current
     * offset.
     */
    private var FEED_START: Int = 0
    private var FEED_LIMIT: Int = 10
    /**
     * Holds every item loaded so far across all pages. onLoadMore briefly appends a null entry at
     * the end and removes it before asking for the next page.
     */
    private var newsList: MutableList<NewsDataModel?> = ArrayList()
    private var mCurrentMetadata: MediaMetadataCompat? = null
    private var mMediaBrowser: MediaBrowserCompat? = null
    private var mCurrentState: PlaybackStateCompat? = null
    /**
     * Taken from MusicService.mPlayback whenever non-null metadata arrives. The seek bar task
     * reads duration and position from it.
     */
    var playerManager: MusicManager? = null
    /**
     * Created in onCreate. The runnable reposts itself every 1000 ms, so it keeps running until
     * removeCallbacks is called.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    companion object {
        fun newIntent(context: Context?): Intent {
            val intent = Intent(context, NewsActivity::class.java)
            return intent
        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {

        // Loaded children go to onMediaLoaded, whose body is empty, so the subscription has no
        // visible effect.
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this@NewsActivity.onMediaLoaded(children)
        }

    }

    private val mPlaybackButtonListener = object : View.OnClickListener {

        override fun onClick(view: View) {
            // A missing state counts as STATE_NONE, so the first tap starts playback. Paused,
            // stopped or no state plays the current track; any other state, such as playing or
            // buffering, pauses.
            val i = mCurrentState?.state ?: PlaybackStateCompat.STATE_NONE
            if (i == PlaybackStateCompat.STATE_PAUSED || i == PlaybackStateCompat.STATE_STOPPED || i == PlaybackStateCompat.STATE_NONE) {
                if (mCurrentMetadata == null) {
                    // With no current track, the first library item is used, so an empty
                    // MusicLibrary.getMediaItems() throws here.
                    mCurrentMetadata = MusicLibrary.getMetadata(this@NewsActivity, MusicLibrary.getMediaItems()[0].mediaId)
                    this@NewsActivity.updateMetadata(mCurrentMetadata)
                }
                val mediaController = MediaControllerCompat.getMediaController(this@NewsActivity)
                val controller = mediaController.getTransportControls()
                val description = mCurrentMetadata!!.description
                controller.playFromMediaId(description.mediaId, null)
            } else {
                val mediaController = MediaControllerCompat.getMediaController(this@NewsActivity)
                val controller = mediaController.getTransportControls()
                controller.pause()
            }
        }
    }

    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            // Copied to a local so the null check smart-casts before subscribing to the browser's
            // root.
            val mediaBrowser = mMediaBrowser
            if (mediaBrowser != null) {
                mediaBrowser.subscribe(mediaBrowser.root, this@NewsActivity.mSubscriptionCallback)
            }
            try {
                // The controller is built from the connected session's token. It applies the
                // session's current state and metadata before registering the callback, then
                // attaches itself to the activity so
                // MediaControllerCompat.getMediaController(this) elsewhere returns it.
                val mediaController = MediaControllerCompat(this@NewsActivity, mMediaBrowser!!.sessionToken)
                this@NewsActivity.updatePlaybackState(mediaController.playbackState)
                this@NewsActivity.updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@NewsActivity, mediaController)
            } catch (e: RemoteException) {
                // Rethrown unchecked so it can leave the callback, whose signature declares no
                // exceptions.
                throw RuntimeException(e)
            }
        }
    }

    private val mMediaControllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            this@NewsActivity.updatePlaybackState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            this@NewsActivity.updateMetadata(metadata)
        }

        override fun onSessionDestroyed() {
            // A destroyed session is treated as having no state, which hides the player bar.
            this@NewsActivity.updatePlaybackState(null)
        }
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_news
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":NewsList", null)
    }

    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(NewsEventModel::class.java)
        val liveEvent = eventViewModel.setupFeedNewsEvent
        // Each emission replaces newsModel, which onLoadMore later reads for total_all, and
        // appends that page's items.
        liveEvent.observe(this, Observer<NewsAllModel?> { model ->
            this.newsModel = model
            this.setupNewsFeed(newsModel)
        })

        val errorEvent = eventViewModel.setupErrorEvent
        errorEvent.observe(this, Observer<Unit> {
            this.setupError()
        })
    }

    override fun onInitialSnackBar(): View {
        return findViewById<View>(R.id.container)
    }

    override fun onRetryClick() {
        // Repeats the query at the current offset and page size.
        this.query(FEED_START, FEED_LIMIT)
    }

    override fun onInitialPresenter() {
        presenter = NewsPresenterImpl(this)
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        baseApplication = application as BaseApplication
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(resources.getString(R.string.toolbar_news)).setFullScreen().setHomeAsUpIcon(R.drawable.ic_home_as_up_left).homeAsUp()
        // With a span count of 1, the grid lays out as a plain vertical list.
        news_list.layoutManager = GridLayoutManager(this@NewsActivity, 1)
        adapter = NewsAllAdapter(news_list, this@NewsActivity)
        news_list.adapter = adapter
        adapter.setLoadMore(this@NewsActivity)

        // Stays hidden until updatePlaybackState receives a non-null state.
        playback_container.setVisibility(View.GONE)

        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        playback_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Opens the full player for the cached track. The media id is null when no
                // metadata has arrived yet.
                val intent = PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId)
                startActivity(intent)
            }
        })

        playback_seekbar.setPadding(0, 0, 0, 0)
        // The seek bar only shows progress; touches are swallowed
        playback_seekbar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                return true
            }
        })
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {
        
    }

    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        // Does nothing for items that are not playable, or before onConnected has attached a
        // controller.
        if (item.isPlayable) {
            val mediaController = MediaControllerCompat.getMediaController(this) ?: return
            mediaController.getTransportControls().playFromMediaId(item.mediaId, null)
            val intent = PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId)
            startActivity(intent)
        }
    }

    /**
     * A null argument clears the cache but leaves the labels and cover unchanged.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        this.mCurrentMetadata = metadata
        if (metadata != null) {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle
            GlideApp.with(this@NewsActivity)
                    .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into(playback_cover)

            playerManager = MusicService.mPlayback

            // Removing the callback before posting keeps a single pending seek task, so repeated
            // track changes do not stack several one-second loops.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable,1000)
        }
    }

    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        this.mCurrentState = state
        // A non-null state whose code is neither 2 nor 1 shows the play drawable. Null, or either
        // of those codes, stops the seek updates and shows the pause drawable.
        if (state != null && state.getState() != 2 && state.getState() != 1) {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        } else {
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        }
        playback_container.setVisibility(if (state == null) View.GONE else View.VISIBLE)
    }

    private fun query(start: Int, offset: Int) {
        // Returns nothing. The result arrives later through the event model's feed or error live
        // data.
        presenter.onQuery(baseApplication, start, offset)
    }

    /**
     * Needs newsModel, so at least one page must have arrived. Example: total_all is 25 and 10
     * items are loaded, so a null is appended at index 10 and the insert is notified. A second
     * post then removes it, moves FEED_START to 10 and queries (10, 10). When the count already
     * equals total_all, nothing happens.
     */
    override fun onLoadMore() {
        Handler().post(object : Runnable {
            override fun run() {
                if (newsList.size != newsModel!!.total_all) {
                    newsList.add(null)
                    adapter.notifyItemInserted(newsList.size - 1)
                    Handler().post(object : Runnable {
                        override fun run() {
                            newsList.removeAt(newsList.size - 1)
                            // After removeAt, size equals the removed index, so this notifies the
                            // placeholder's former position.
                            adapter.notifyItemRemoved(newsList.size)
                            FEED_START += FEED_LIMIT
                            query(FEED_START, FEED_LIMIT)
                        }
                    })
                }
            }
        })
    }

    override fun onNewsClicked(news_id: String?) {
        startActivity(NewsDetailActivity.newIntent(applicationContext, news_id))
    }

    private fun setupNewsFeed(data: NewsAllModel?) {
        // Null data is ignored. Otherwise the whole accumulated list is passed again and setLoaded
        // is called after every page.
        if (data != null) {
            for (news in data.newsData) {
                newsList.add(news)
            }
            adapter.setFeed(newsList)
            adapter.setLoaded()
        }
    }

    private fun setupError() {
        val message = resources.getString(R.string.alert_error_fetch_data)
        // Submitting dismisses the dialog and finishes the activity, so a failed fetch leaves the
        // screen.
        alert(message, object : BaseActivity.OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler()
        // Built before the browser connects, because updateMetadata posts this runnable from the
        // connection callbacks.
        runnable = object : Runnable {
            override fun run() {
                // Reads playerManager's duration and position on every tick. The !! throws if no
                // metadata has set playerManager yet.
                playback_seekbar.max = playerManager?.duration!!.toInt()
                playback_seekbar.progress = playerManager?.currentPosition!!.toInt()
                handler?.postDelayed(runnable,1000)
            }
        }

        mMediaBrowser = MediaBrowserCompat(this, ComponentName(this, MusicService::class.java), mConnectionCallback, null)
        // Connection is asynchronous; onConnected runs later on the connection callback.
        mMediaBrowser!!.connect()

        // Call and Query Data
        this.query(FEED_START, FEED_LIMIT)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home acts as back, then still passes the item to the superclass.
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the seek loop so it no longer touches the views after the activity is destroyed.
        handler?.removeCallbacks(runnable)
        val mediaController = MediaControllerCompat.getMediaController(this)
        mediaController?.unregisterCallback(this.mMediaControllerCallback)
        // Unsubscribing happens only while connected; disconnecting also cancels a pending
        // connection. The unsubscribe uses the browser's root id and runs only when there is
        // current metadata.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            if (mCurrentMetadata != null) {
                this.mMediaBrowser!!.unsubscribe(this.mMediaBrowser!!.root)
            }
        }
        this.mMediaBrowser?.disconnect()
    }

}
