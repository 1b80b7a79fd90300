/*
 * Shows a paged list of music videos related to one video id, together with a mini player bar for
 * the app's music service. Each query goes through the presenter, and its result comes back
 * through the LiveData in MusicVideoRelateEventModel into setupMusicVideoFeed, which appends to
 * musicVideoList for the adapter. The adapter's load-more calls onLoadMore, which advances
 * FEED_START and queries the next page. For playback, a MediaBrowserCompat connects to
 * MusicService, and its session callbacks feed updateMetadata and updatePlaybackState, which
 * redraw the bar and start or stop a one-second loop that refreshes the seek bar.
 */
package mono.mobile.app.monomusic

import android.annotation.SuppressLint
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
import android.view.View
import kotlinx.android.synthetic.main.activity_music_video_relate.*

import mono.mobile.app.monomusic.adapter.rcadapter.MusicVideoAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoRelateEventModel
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoRelatePresenter
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoRelatePresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class MusicVideoRelateActivity : BaseActivity(), OnLoadMoreListener, OnMusicVideoListener {

    private val TAG = MusicVideoRelateActivity::class.java.simpleName

    private lateinit var application: BaseApplication

    private lateinit var presenter: MusicVideoRelatePresenter
    private lateinit var eventViewModel: MusicVideoRelateEventModel

    /**
     * Filled from the intent extra stored under KEY_MUSIC_VIDEO_ID, and sent with every page
     * query.
     */
    private var _music_video_id: String = ""

    /**
     * Entries are nullable because onLoadMore briefly appends a null row while the next page is
     * being requested.
     */
    private var musicVideoList: MutableList<MusicVideoDataModel?> = ArrayList()
    /**
     * Holds the latest page response, and onLoadMore reads its total_all to decide whether more
     * pages exist.
     */
    private var musicVideoAllModel: MusicVideoAllModel? = null
    /**
     * FEED_LIMIT is the page size; FEED_START is the offset of the last requested page, so the
     * pages run 0, 10, 20 and so on.
     */
    private var FEED_LIMIT = 10
    private var FEED_START = 0
    private lateinit var adapter: MusicVideoAllAdapter

    private var mMediaBrowser: MediaBrowserCompat? = null
    /**
     * mCurrentMetadata and mCurrentState mirror the media session, and stay null until the browser
     * connects and reports them.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null
    private var mCurrentState: PlaybackStateCompat? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null
    var handler: Handler? = null
    var playerManager: MusicManager? = null
    /**
     * Set in onCreate, and reposts itself every 1000 ms while the loop is running; updateMetadata
     * starts the loop.
     */
    var runnable: Runnable? = null

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        _music_video_id = intent.getStringExtra(KEY_MUSIC_VIDEO_ID)
    }

    override fun onInitialLayout() = R.layout.activity_music_video_relate

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(resources.getString(R.string.toolbar_music_videos))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        // A span count of 1 lays the grid out as a single column.
        music_videos_list.layoutManager = GridLayoutManager(this, 1)
        adapter = MusicVideoAllAdapter(music_videos_list, this)
        music_videos_list.adapter = adapter
        // Registers this activity so the adapter can call onLoadMore when the end of the list is
        // reached.
        adapter.setLoadMore(this)

        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        playback_container.setOnClickListener {
            // The media id is null when nothing has been played yet, and it is passed on as it is.
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId))
        }

        playback_seekbar.setPadding(0, 0, 0, 0)
        // The seek bar only displays progress; touches are consumed
        playback_seekbar.setOnTouchListener { _, _ -> true }
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = MusicVideoRelatePresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()

        eventViewModel = ViewModelProviders.of(this).get(MusicVideoRelateEventModel::class.java)

        // Each page result is kept as the latest model, and its items are appended to the list.
        eventViewModel.setupMusicVideoRelateEvent.observe(this, Observer<MusicVideoAllModel?> { data ->
            musicVideoAllModel = data
            setupMusicVideoFeed(musicVideoAllModel)
        })

        eventViewModel.setupErrorEvent.observe(this, Observer {
            // A failed query shows an alert, and confirming it closes the whole screen rather than
            // keeping a partial list.
            alert(resources.getString(R.string.alert_error_connection), object : BaseActivity.OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            })
        })
    }

    override fun onInitialSnackBar(): View = container

    override fun onRetryClick() {
        // Re-requests the page at the current FEED_START, which is the last one that was
        // attempted.
        query(_music_video_id, FEED_START, FEED_LIMIT)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()

        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":" + "MusicVideoRelateList", null)
    }

    /**
     * Needs musicVideoAllModel to be non-null, so it must not run before the first page has
     * arrived. When the list size equals total_all, nothing happens. For example, with a total of
     * 23 after two pages (20 items), the third query runs with start 20.
     */
    override fun onLoadMore() {
        Handler().post {
            if (musicVideoList.size != musicVideoAllModel!!.total_all) {
                // The temporary null row is inserted on one main-loop pass and removed on a later
                // one, so the adapter gets an insert and a remove notification for it.
                musicVideoList.add(null)
                adapter.notifyItemInserted(musicVideoList.size - 1)

                Handler().post {
                    musicVideoList.removeAt(musicVideoList.size - 1)
                    adapter.notifyItemRemoved(musicVideoList.size)

                    // The offset moves forward before the query, so onRetryClick after a failure
                    // asks for this same page again.
                    FEED_START += FEED_LIMIT

                    query(_music_video_id, FEED_START, FEED_LIMIT)
                }
            }
        }
    }

    override fun onMusicVideoClicked(music_video_id: String) {
        // A playing, buffering or other active session is paused before the detail screen opens.
        // mCurrentState only becomes non-null in onConnected, which also installs the controller
        // used here.
        val mediaPlayback = mCurrentState?.state ?: PlaybackStateCompat.STATE_NONE
        if (mediaPlayback != PlaybackStateCompat.STATE_PAUSED && mediaPlayback != PlaybackStateCompat.STATE_STOPPED && mediaPlayback != PlaybackStateCompat.STATE_NONE) {
            val controller = MediaControllerCompat.getMediaController(this@MusicVideoRelateActivity)
            controller.transportControls.pause()
        }

        val intent = MusicVideoDetailActivity.newIntent(applicationContext, music_video_id)
        // CLEAR_TOP reuses an existing detail activity in the back stack instead of stacking
        // another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Paused, stopped or absent playback starts playing the current media id; any other state
     * pauses it.
     */
    private val mPlaybackButtonListener = View.OnClickListener {
        val pbState = mCurrentState
        val state = pbState?.state ?: PlaybackStateCompat.STATE_NONE
        if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED || state == PlaybackStateCompat.STATE_NONE) {

            // With no current metadata, the first library item is used, which needs
            // MusicLibrary.getMediaItems() to be non-empty.
            if (mCurrentMetadata == null) {
                mCurrentMetadata = MusicLibrary.getMetadata(this@MusicVideoRelateActivity, MusicLibrary.getMediaItems()[0].mediaId)
                updateMetadata(mCurrentMetadata)
            }

            val controller = MediaControllerCompat.getMediaController(this@MusicVideoRelateActivity)
            val transportControls = controller.transportControls
            // The !! holds because the block above fills mCurrentMetadata whenever it was null.
            transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)
        } else {
            val controller = MediaControllerCompat.getMediaController(this@MusicVideoRelateActivity)
            controller.transportControls.pause()
        }
    }

    private val mMediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateMetadata(metadata)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            updatePlaybackState(state)
        }

        override fun onSessionDestroyed() {
            updatePlaybackState(null)
        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this@MusicVideoRelateActivity.onMediaLoaded(children)
        }
    }

    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            try {
                // Subscribes to the browser root, then builds a controller from the session token.
                // The current state and metadata are copied before the callback is registered, so
                // the bar reflects the session at once.
                if (mMediaBrowser != null) {
                    mMediaBrowser!!.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)
                }

                val mediaController = MediaControllerCompat(this@MusicVideoRelateActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                // Attaching the controller to the activity is what lets getMediaController(this)
                // in the other methods find it.
                MediaControllerCompat.setMediaController(this@MusicVideoRelateActivity, mediaController)
            } catch (ex: RemoteException) {
                // A RemoteException from the session is rethrown unchecked.
                throw RuntimeException(ex)
            }

        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {

    }

    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            val controller = MediaControllerCompat.getMediaController(this) ?: return
            controller.transportControls.playFromMediaId(item.mediaId, null)
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
        }
    }

    /**
     * Besides redrawing the title, artist and cover, it picks up the service's current player and
     * restarts the seek-bar loop.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        if (metadata != null) {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle

            GlideApp.with(this)
                    .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into(playback_cover)

            playerManager = MusicService.mPlayback

            if(handler!= null)
                // Removing pending callbacks first keeps a single one-second chain alive, even
                // when metadata changes many times.
                handler!!.removeCallbacks(runnable)

            if(handler!= null)
                handler!!.postDelayed(runnable, 1000)
        }
    }

    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        // A null, paused or stopped state cancels the seek-bar loop, which starts again only on
        // the next metadata change.
        if (state == null
                || state.state == PlaybackStateCompat.STATE_PAUSED
                || state.state == PlaybackStateCompat.STATE_STOPPED) {
            if(handler!= null)
                handler!!.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        } else {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        }
        // A null state (such as after onSessionDestroyed) hides the whole player bar.
        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler()
        runnable = Runnable {
            // The maximum is the track duration and the progress is the current position, both in
            // the player's own unit. A duration of 180000 with a position of 90000 puts the thumb
            // at the middle.
            playback_seekbar.max = playerManager!!.duration!!.toInt()
            playback_seekbar.progress = playerManager!!.currentPosition!!.toInt()
            if(handler != null)
            handler!!.postDelayed(runnable, 1000)
        }
        // The connection is asynchronous, and mConnectionCallback.onConnected finishes the setup.
        mMediaBrowser = MediaBrowserCompat(this, ComponentName(this, MusicService::class.java), mConnectionCallback, null)
        mMediaBrowser!!.connect()

        // FEED_START is still 0 here, so this loads the first page.
        query(_music_video_id, FEED_START, FEED_LIMIT)
    }

    internal fun query(music_video_id: String, start: Int, limit: Int) {
        presenter.onQuery(application, music_video_id, start, limit)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home is handled as a back press, and the superclass result is still returned.
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null result is ignored. Otherwise the page's items are appended after the existing ones,
     * and the whole list is handed to the adapter again before load-more is re-armed with
     * setLoaded.
     */
    private fun setupMusicVideoFeed(data: MusicVideoAllModel?) {
        if (data != null) {
            for (track in data.musicVideoData)
                musicVideoList.add(track)

            adapter.setFeed(musicVideoList)
            adapter.setLoaded()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the seek-bar loop so it does not tick against a destroyed view.
        handler?.removeCallbacks(runnable)

        val controller = MediaControllerCompat.getMediaController(this@MusicVideoRelateActivity)
        controller?.unregisterCallback(mMediaControllerCallback)
        // The browser is unsubscribed only if it is still connected, and always disconnected. The
        // callback is unregistered first, so no updates reach views that have been destroyed.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            if (mCurrentMetadata != null) {
                mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
            }
        }
        mMediaBrowser?.disconnect()
    }

    companion object {

        /**
         * The same key is used to write the extra in newIntent and to read it in
         * onInitialIntentExtras.
         */
        private const val KEY_MUSIC_VIDEO_ID = "_music_video_id"

        fun newIntent(context: Context?, music_video_id: String?): Intent {
            val intent = Intent(context, MusicVideoRelateActivity::class.java)
            intent.putExtra(KEY_MUSIC_VIDEO_ID, music_video_id)
            return intent
        }
    }
}
