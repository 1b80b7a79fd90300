/*
 * Shows a paged list of one artist's music videos together with a mini player bar for the app's
 * audio service. The artist id comes in as an intent extra. onCreate connects a MediaBrowserCompat
 * to MusicService and asks the presenter for the first page. Pages come back through LiveData on
 * ArtistMusicVideoEventModel, are appended to musicVideoList and handed to the adapter. When the
 * adapter calls onLoadMore, the offset advances and the next page is queried until the list size
 * reaches total_all. Once the browser connects, a MediaControllerCompat feeds playback state and
 * metadata into the bar, and a Handler runnable refreshes the seek bar every second.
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
import android.view.View

import kotlinx.android.synthetic.main.activity_artist_music_video.*

import mono.mobile.app.monomusic.adapter.rcadapter.ArtistMusicVideoAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoArtistModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.mvp.artist.ArtistMusicVideoEventModel
import mono.mobile.app.monomusic.mvp.artist.ArtistMusicVideoPresenter
import mono.mobile.app.monomusic.mvp.artist.ArtistMusicVideoPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class ArtistMusicVideosActivity : BaseActivity(), OnLoadMoreListener, OnMusicVideoListener {

    /**
     * Latest state and metadata from the media controller; null before connection and, for state,
     * after the session is destroyed, which the click handlers treat as STATE_NONE.
     */
    private var mCurrentState: PlaybackStateCompat? = null
    private var mCurrentMetadata: MediaMetadataCompat? = null

    private var mMediaBrowser: MediaBrowserCompat? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null
    private lateinit var adapter: ArtistMusicVideoAllAdapter
    /**
     * Accumulates every loaded page; entries are nullable because onLoadMore briefly appends a
     * null placeholder row at the end.
     */
    private var musicVideoList: MutableList<MusicVideoDataModel?> = ArrayList()

    /**
     * Offset of the most recent page request: 0, then 10, 20, … as onLoadMore adds FEED_LIMIT. It
     * is never reset, so onRetryClick repeats the latest offset.
     */
    private var FEED_START = 0
    private var FEED_LIMIT = 10
    /**
     * Holds the last page received; onLoadMore dereferences it with !!, so it has to be set before
     * the adapter asks for more.
     */
    private var musicVideoArtistModel: MusicVideoArtistModel? = null
    private var _id: String = ""

    private lateinit var presenter: ArtistMusicVideoPresenter
    private lateinit var application: BaseApplication

    private lateinit var eventViewModel: ArtistMusicVideoEventModel

    /**
     * handler and runnable are created in onCreate; playerManager is taken from
     * MusicService.mPlayback in updateMetadata and read by the runnable.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null
    var playerManager: MusicManager? = null

    override fun onInitialLayout(): Int {
        return R.layout.activity_artist_music_video
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        _id = intent.getStringExtra(KEY_ARTIST_ID)
    }

    override fun onBindView(savedInstanceState: Bundle?) {

        setToolbarTitle(resources.getString(R.string.toolbar_relate_music_video))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        // A span count of 1 makes the grid a single-column list.
        music_videos_list.layoutManager = GridLayoutManager(this, 1)
        adapter = ArtistMusicVideoAllAdapter(music_videos_list, this)
        music_videos_list.adapter = adapter

        adapter.setLoadMore(this)

        // These animated drawables are swapped into the play/pause button and restarted on each
        // playback state change.
        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        // playback click
        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)
        playback_container.setOnClickListener {
            // The media id may be null when no metadata has arrived yet.
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId))
        }

        playback_seekbar.setPadding(0, 0, 0, 0)
        // Returning true consumes every touch, so the seek bar only displays progress set by the
        // runnable and cannot be dragged.
        playback_seekbar.setOnTouchListener { _, _ -> true }
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = ArtistMusicVideoPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()
        // ViewModelProviders.of(this) scopes the model to this activity, and the observers below
        // follow its lifecycle.
        eventViewModel = ViewModelProviders.of(this).get(ArtistMusicVideoEventModel::class.java)

        // Each emission is one page of results, appended to the existing list rather than
        // replacing it.
        eventViewModel.setupArtistMusicVideoListEvent.observe(this, Observer {
            musicVideoArtistModel = it

            setupArtistMusicVideoFeed(musicVideoArtistModel)
        })

        eventViewModel.setupErrorEvent.observe(this, Observer {
            // A failed query shows an alert, and confirming it closes the screen.
            alert(resources.getString(R.string.alert_error_connection), listener = object : OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            })
        })
    }

    override fun onInitialSnackBar(): View {
        return container
    }

    override fun onRetryClick() {
        query(_id, FEED_START, FEED_LIMIT)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":MusicVideoArtistList", null)
    }

    /**
     * Loads the next page only while the list is shorter than total_all. For example, with
     * total_all 25 and 10 items loaded, a null placeholder row is inserted, removed in a later
     * posted task, FEED_START becomes 10 and the query runs. Once all 25 items are present,
     * nothing happens.
     */
    override fun onLoadMore() {
        val handler = Handler()
        handler.post {
            if (musicVideoList.size != musicVideoArtistModel!!.total_all) {
                musicVideoList.add(null)
                adapter.notifyItemInserted(musicVideoList.size - 1)

                //Load more data for reyclerview
                val handler = Handler()
                handler.post {
                    musicVideoList.removeAt(musicVideoList.size - 1)
                    adapter.notifyItemRemoved(musicVideoList.size)

                    // The offset is advanced before querying so that the request asks for the rows
                    // after those already shown.
                    FEED_START += FEED_LIMIT

                    query(_id, FEED_START, FEED_LIMIT)

                }
            }
        }
    }

    override fun onMusicVideoClicked(music_video_id: String) {
        val state = if (mCurrentState == null) PlaybackStateCompat.STATE_NONE else mCurrentState!!.state
        // Any active state, such as playing or buffering, is paused before opening the video
        // detail, so audio does not play over the video.
        if (state != PlaybackStateCompat.STATE_PAUSED &&
                state != PlaybackStateCompat.STATE_STOPPED &&
                state != PlaybackStateCompat.STATE_NONE) {
            val mediaController = MediaControllerCompat.getMediaController(this)
            mediaController.transportControls.pause()
        }
        startActivity(MusicVideoDetailActivity.newIntent(applicationContext, music_video_id))
    }

    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            // Play the item
            val mediaController = MediaControllerCompat.getMediaController(this) ?: return
            mediaController.transportControls.playFromMediaId(item.mediaId, null)
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
        }
    }

    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        if (metadata != null) {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle
            GlideApp.with(this)
                    .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into(playback_cover)

            playerManager = MusicService.mPlayback

            // Removing before posting keeps at most one pending tick when metadata changes
            // repeatedly; the first refresh comes one second later.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)
        }
    }

    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        // A null, paused or stopped state stops the seek-bar ticks and shows the pause drawable;
        // every other state shows the play drawable.
        if (state == null || state.state == PlaybackStateCompat.STATE_PAUSED ||
                state.state == PlaybackStateCompat.STATE_STOPPED) {
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        } else {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        }
        // The player bar is hidden only when there is no playback state at all.
        playback_container.visibility = if (state == null)
            View.GONE
        else
            View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler()

        // update seekbar
        runnable = Runnable {
            playback_seekbar.max = playerManager?.duration!!.toInt()
            playback_seekbar.progress = playerManager?.currentPosition!!.toInt()
            handler?.postDelayed(runnable, 1000)
        }

        // Connecting is asynchronous; controller setup happens later in
        // mConnectionCallback.onConnected.
        mMediaBrowser = MediaBrowserCompat(this, ComponentName(this, MusicService::class.java),
                mConnectionCallback, null)

        mMediaBrowser?.connect()

        // The first page uses offset 0 and limit 10.
        query(_id, FEED_START, FEED_LIMIT)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (item!!.itemId) {
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Children from the root subscription arrive here and are ignored.
     */
    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {
        // Loaded media items are not displayed on this screen
    }

    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        // Subscribes to the root, builds a controller from the session token, seeds the bar with
        // its current state and metadata, registers for changes, and finally attaches the
        // controller so that MediaControllerCompat.getMediaController(this) returns it elsewhere.
        override fun onConnected() {
            if (mMediaBrowser != null)
                mMediaBrowser?.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)

            try {
                val mediaController = MediaControllerCompat(this@ArtistMusicVideosActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@ArtistMusicVideosActivity, mediaController)
            } catch (e: RemoteException) {
                // RemoteException is checked, so it is rethrown unchecked from the callback.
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

        override fun onSessionDestroyed() {
            // Passing null hides the player bar and stops the seek-bar ticks.
            updatePlaybackState(null)
        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }

    }

    /**
     * Teardown order: stop the ticks, unregister the controller callback, unsubscribe only while
     * connected, then disconnect the browser.
     */
    override fun onDestroy() {
        super.onDestroy()

        handler?.removeCallbacks(runnable)

        if (MediaControllerCompat.getMediaController(this) != null) {
            MediaControllerCompat.getMediaController(this).unregisterCallback(mMediaControllerCallback)
        }
        if (mMediaBrowser != null) {
            if (mMediaBrowser!!.isConnected) {
                mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
            }
            mMediaBrowser!!.disconnect()
        }
    }

    private fun query(artist_id: String, start: Int, limit: Int) {
        // The presenter gets the application along with the paging arguments; results return
        // through eventViewModel.
        presenter.onQuery(application, artist_id, start, limit)
    }

    private fun setupArtistMusicVideoFeed(data: MusicVideoArtistModel?) {
        if (data != null) {
            for (newsData in data.musicVideoArtistData) {
                musicVideoList.add(newsData)
            }

            // The adapter receives the whole accumulated list, not just the new page.
            adapter.setFeed(musicVideoList)
            adapter.setLoaded()
        }
    }

    /**
     * Starts playback from any inactive state and pauses otherwise. With no metadata yet, it falls
     * back to the first item from MusicLibrary.getMediaItems() and shows it in the bar before
     * playing.
     */
    private val mPlaybackButtonListener = View.OnClickListener {
        val state = if (mCurrentState == null) PlaybackStateCompat.STATE_NONE else mCurrentState!!.state
        if (state == PlaybackStateCompat.STATE_PAUSED ||
                state == PlaybackStateCompat.STATE_STOPPED ||
                state == PlaybackStateCompat.STATE_NONE) {
            if (mCurrentMetadata == null) {
                mCurrentMetadata = MusicLibrary.getMetadata(this,
                        MusicLibrary.getMediaItems()[0].mediaId)
                updateMetadata(mCurrentMetadata)
            }

            val mediaController = MediaControllerCompat.getMediaController(this@ArtistMusicVideosActivity)
            val transportControls = mediaController.transportControls
            transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId,
                    null)
        } else {
            val mediaController = MediaControllerCompat.getMediaController(this@ArtistMusicVideosActivity)
            mediaController.transportControls.pause()
        }
    }

    companion object {

        /**
         * Extra key shared by newIntent, which writes the artist id, and onInitialIntentExtras,
         * which reads it into _id.
         */
        private const val KEY_ARTIST_ID = "_id"

        fun newIntent(context: Context?, artist_id: String?): Intent {
            val intent = Intent(context, ArtistMusicVideosActivity::class.java)
            intent.putExtra(KEY_ARTIST_ID, artist_id)
            return intent
        }
    }

}
