/*
 * Shows a paged, single-column list of music videos along with a mini player bar tied to the music
 * playback service. Pages are requested from the presenter through query(start, limit). Each
 * result comes back through the event view model's LiveData and is appended to musicVideosList,
 * which the adapter displays. In onCreate a MediaBrowserCompat connects to MusicService; once
 * connected, a MediaControllerCompat feeds metadata and state changes into updateMetadata and
 * updatePlaybackState, which drive the bar's text, cover, icon and visibility. A handler runnable
 * refreshes the seek bar each second, and onDestroy stops it, unregisters the controller callback
 * and disconnects the browser.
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
import kotlinx.android.synthetic.main.activity_music_videos.*

import mono.mobile.app.monomusic.adapter.rcadapter.MusicVideoAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoEventModel
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoPresenter
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class MusicVideosActivity : BaseActivity(), OnMusicVideoListener, OnLoadMoreListener {

    private lateinit var presenter: MusicVideoPresenter
    private lateinit var application: BaseApplication
    private lateinit var adapter: MusicVideoAllAdapter
    /**
     * Latest page response, replaced on every emission; onLoadMore dereferences it with !!, so it
     * must be set before the adapter asks for more.
     */
    private var musicVideoModel: MusicVideoAllModel? = null
    private lateinit var eventViewModel: MusicVideoEventModel
    /**
     * Holds every item loaded across all pages. It only contains null while onLoadMore's
     * placeholder loading row is present.
     */
    private var musicVideosList: MutableList<MusicVideoDataModel?> = ArrayList()
    private var FEED_LIMIT: Int = 10
    /**
     * Offset of the next page to request, advanced by FEED_LIMIT on each load more, giving offsets
     * 0, 10, 20 and so on.
     */
    private var FEED_START: Int = 0

    private var mCurrentMetadata: MediaMetadataCompat? = null
    private var mCurrentState: PlaybackStateCompat? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null
    /**
     * Read from MusicService.mPlayback in updateMetadata and polled by runnable for seek bar
     * duration and position.
     */
    var playerManager: MusicManager? = null
    var handler: Handler? = null
    var runnable: Runnable? = null

    private var mMediaBrowser: MediaBrowserCompat? = null

    companion object {

        fun newIntent(context: Context?): Intent {
            return Intent(context, MusicVideosActivity::class.java)
        }
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_music_videos
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(resources.getString(R.string.toolbar_music_videos))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        // A span count of 1 makes the grid a single vertical column.
        music_videos_list.layoutManager = GridLayoutManager(this, 1)
        adapter = MusicVideoAllAdapter(music_videos_list, this)
        music_videos_list.adapter = adapter
        // The adapter calls back into onLoadMore when it needs the next page.
        adapter.setLoadMore(this)

        // Paused, stopped or absent playback shows mPauseDrawable; any other state shows
        // mPlayDrawable, and each is started when it is set.
        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)
        playback_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The media id is null when no metadata has arrived yet.
                val intents = PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId)
                startActivity(intents)
            }
        })

        playback_seekbar.setPadding(0, 0, 0, 0)
        // The seek bar only shows progress and ignores touches
        playback_seekbar.setOnTouchListener(View.OnTouchListener { view, motionEvent -> true })

    }

    override fun onInitialPresenter() {
        presenter = MusicVideoPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(MusicVideoEventModel::class.java)
        // Each emitted page is stored and appended to the list rather than replacing it.
        eventViewModel.setupMusicVideoEvent.observe(this, Observer<MusicVideoAllModel?> { data ->
            musicVideoModel = data
            setupMusicVideoFeed(musicVideoModel)
        })
        // Any error shows an alert, and dismissing it closes the activity.
        eventViewModel.setupErrorEvent.observe(this, Observer {
            alert(resources.getString(R.string.alert_error_connection), object : OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            })
        })
    }

    override fun onInitialSnackBar(): View = container

    override fun onRetryClick() {
        // FEED_START has not been advanced past a failed page, so the retry requests that same
        // page again.
        query(FEED_START, FEED_LIMIT)
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, "${Config.TRACKING_PLATFORM}:MusicVideoList", null)
    }

    /**
     * Two nested posts are used. The first appends a null row so the adapter can show a loading
     * item, and the second, on a later loop pass, removes it and requests the next page. Paging
     * stops once the list size equals total_all; with total_all 25, pages of 10, 10 and 5 bring
     * the size to 25 and no further query runs.
     */
    override fun onLoadMore() {
        Handler().post(object : Runnable {
            override fun run() {
                if (musicVideosList.size != musicVideoModel!!.total_all) {
                    musicVideosList.add(null)
                    adapter.notifyItemInserted(musicVideosList.size - 1)

                    Handler().post(object : Runnable {
                        override fun run() {
                            with(musicVideosList) {
                                // After removeAt the size equals the removed index: with 11 items,
                                // index 10 is removed, size becomes 10, and notifyItemRemoved(10)
                                // matches it.
                                removeAt(this.size - 1)
                                adapter.notifyItemRemoved(this.size)
                            }

                            FEED_START = FEED_START.plus(FEED_LIMIT)
                            query(FEED_START, FEED_LIMIT)
                        }
                    })
                }
            }
        })
    }

    /**
     * Playback is paused for any active state, including buffering or connecting, so audio stops
     * before the video detail screen opens.
     */
    override fun onMusicVideoClicked(music_video_id: String) {
        val stateObj = mCurrentState
        val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE

        if (state != PlaybackStateCompat.STATE_PAUSED &&
                state != PlaybackStateCompat.STATE_STOPPED &&
                state != PlaybackStateCompat.STATE_NONE) {
            MediaControllerCompat.getMediaController(this@MusicVideosActivity)
                    .transportControls
                    .pause()
        }
        startActivity(MusicVideoDetailActivity.newIntent(applicationContext, music_video_id))
    }

    /**
     * Subscribes to the browser root, then builds a controller from the session token. It seeds
     * the bar with the current state and metadata before registering for changes, and installs the
     * controller on the activity so getMediaController(this) works in the click handlers.
     */
    @SuppressLint("RestrictedApi")
    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            if (mMediaBrowser != null) {
                mMediaBrowser!!.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)
            }
            try {
                val mediaController = MediaControllerCompat(this@MusicVideosActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@MusicVideosActivity, mediaController)
            } catch (e: RemoteException) {
                // RemoteException is checked, so it is rethrown unchecked.
                throw RuntimeException(e)
            }
        }
    }

    private val mMediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateMetadata(metadata)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            updatePlaybackState(state)
        }

        // A destroyed session is treated as null state, which hides the player bar.
        override fun onSessionDestroyed() {
            updatePlaybackState(null)
        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {

    }

    @SuppressLint("RestrictedApi")
    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            (MediaControllerCompat.getMediaController(this) ?: return).transportControls
                    .playFromMediaId(item.mediaId, null)
            startActivity(PlaybackMusicActivity.newIntent(this.applicationContext, item.description.mediaId))
        }
    }

    /**
     * Null metadata only clears the field and leaves the views as they were. Otherwise the views
     * are filled and the seek bar loop is restarted; removing any pending post first keeps exactly
     * one loop running.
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
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)
        }
    }

    /**
     * Paused, stopped or null state stops the seek bar loop. The bar is hidden only when state is
     * null, so a paused track stays visible.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        if (state == null || state.state == PlaybackStateCompat.STATE_PAUSED ||
                state.state == PlaybackStateCompat.STATE_STOPPED) {
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        } else {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        }
        val visibility: Int
        if (state == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        playback_container.visibility = visibility
    }

    /**
     * Toggles playback. When idle it plays the current track; when anything else it pauses.
     */
    private val mPlaybackButtonListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            val stateObj = mCurrentState
            val state = stateObj?.state ?: PlaybackStateCompat.STATE_NONE

            if (state == PlaybackStateCompat.STATE_PAUSED ||
                    state == PlaybackStateCompat.STATE_STOPPED ||
                    state == PlaybackStateCompat.STATE_NONE) {
                if (mCurrentMetadata == null) {
                    // Indexes 0, so this requires getMediaItems to return at least one item; the
                    // chosen track is shown in the bar before it plays.
                    mCurrentMetadata = MusicLibrary.getMetadata(this@MusicVideosActivity,
                            MusicLibrary.getMediaItems()[0].mediaId)
                    updateMetadata(mCurrentMetadata)
                }
                MediaControllerCompat.getMediaController(this@MusicVideosActivity)
                        .transportControls
                        .playFromMediaId(mCurrentMetadata!!.description.mediaId, null)

            } else {
                MediaControllerCompat.getMediaController(this@MusicVideosActivity)
                        .transportControls
                        .pause()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler()
        // Sets the seek bar max to the track duration and its progress to the current position,
        // then reposts itself 1000 ms later. It relies on updateMetadata having set playerManager
        // first, since both reads use !!.
        runnable = object : Runnable {
            override fun run() {
                playback_seekbar.max = playerManager?.duration!!.toInt()
                playback_seekbar.progress = playerManager?.currentPosition!!
                handler?.postDelayed(runnable, 1000)
            }
        }

        // connect() is asynchronous, and the controller exists only after
        // mConnectionCallback.onConnected runs.
        mMediaBrowser = MediaBrowserCompat(this,
                ComponentName(this, MusicService::class.java),
                mConnectionCallback, null)
        mMediaBrowser!!.connect()

        // First page: offset 0, limit 10.
        query(FEED_START, FEED_LIMIT)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item!!.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    fun query(start: Int, limit: Int) {
        presenter.onQuery(application, start, limit)
    }

    /**
     * Null data is ignored. Otherwise the new items are appended, the whole list is handed to the
     * adapter, and setLoaded lets the adapter trigger the next load more.
     */
    private fun setupMusicVideoFeed(data: MusicVideoAllModel?) {
        if (data != null) {
            for (musicVideoData in data.musicVideoData) {
                musicVideosList.add(musicVideoData)
            }
            adapter.setFeed(musicVideosList)
            adapter.setLoaded()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val controller = MediaControllerCompat.getMediaController(this)
        controller?.unregisterCallback(mMediaControllerCallback)
        handler?.removeCallbacks(runnable)
        // Unsubscribing happens only while the browser is still connected.
        if (mMediaBrowser != null) {
            if (mMediaBrowser!!.isConnected) {
                mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
            }
            // The browser is disconnected whether or not the unsubscribe ran.
            mMediaBrowser!!.disconnect()
        }
    }
}
