/*
 * Shows an artist's video clips as a paged single-column list and keeps a mini player bar in sync
 * with MusicService. onCreate connects a MediaBrowserCompat and asks the presenter for the first
 * page. Pages come back through ArtistVideoEventModel LiveData; each one is appended to
 * clipArtistList and the whole list is handed to the adapter. The adapter's load-more callback
 * advances FEED_START and queries again. Once connected, a MediaControllerCompat feeds playback
 * state and metadata into the bar, and a Handler-driven runnable refreshes the seekbar every
 * second; onDestroy tears all of this down.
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
import android.support.constraint.ConstraintLayout
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View

import kotlinx.android.synthetic.main.activity_artist_video.*

import mono.mobile.app.monomusic.adapter.rcadapter.ArtistVideoAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnClipListener
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.model.clip.ClipArtistModel
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.mvp.artist.ArtistVideoEventModel
import mono.mobile.app.monomusic.mvp.artist.ArtistVideoPresenter
import mono.mobile.app.monomusic.mvp.artist.ArtistVideoPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class ArtistVideosActivity : BaseActivity(), OnLoadMoreListener, OnClipListener {

    /**
     * Last metadata reported by the controller, or the first library item picked by the play
     * button; its mediaId is what the bar and the play button act on.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null
    /**
     * Null before the controller connects and after the session is destroyed; updatePlaybackState
     * hides the bar in that case.
     */
    private var mCurrentState: PlaybackStateCompat? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mMediaBrowser: MediaBrowserCompat? = null

    private lateinit var application: BaseApplication
    private lateinit var eventViewModel : ArtistVideoEventModel

    lateinit var adapter : ArtistVideoAllAdapter

    private lateinit var presenter: ArtistVideoPresenter

    /**
     * The handler and runnable form the one-second seekbar refresh loop; playerManager is the
     * player the runnable reads.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null
    var playerManager: MusicManager? = null

    /**
     * Offset of the page to request; onLoadMore adds FEED_LIMIT before each further query, so it
     * goes 0, 10, 20 and so on.
     */
    var FEED_START = 0
    var FEED_LIMIT = 10

    var _id = ""

    internal var clipArtistModel : ClipArtistModel? = null
    /**
     * Every clip loaded so far, plus a trailing null while the loading row is shown.
     */
    internal var clipArtistList : MutableList<ClipDataModel?> = ArrayList()

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)

        val id: String = intent.getStringExtra(KEY_ARTIST_ID)
        _id = id
    }

    override fun onInitialLayout(): Int = R.layout.activity_artist_video

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialSnackBar(): View {
        return container as ConstraintLayout
    }

    override fun onBindView(savedInstanceState: Bundle?) {

        setToolbarTitle(getString(R.string.toolbar_videos)).setFullScreen().setHomeAsUpIcon(R.drawable.ic_home_as_up_left).homeAsUp()

        // A span count of 1 makes the grid a single column.
        videos_list.layoutManager = GridLayoutManager(this, 1)

        adapter = ArtistVideoAllAdapter(videos_list, this)
        videos_list.adapter = adapter
        // Scrolling near the end makes the adapter call this activity's onLoadMore.
        adapter.setLoadMore(this)

        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        playback_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // The mediaId is null when no metadata has been received yet.
                startActivity(PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId))

            }
        })

        playback_seekbar.setPadding(0,0,0,0)
        // Returning true consumes every touch, so the seekbar only displays progress and cannot be
        // dragged.
        playback_seekbar.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                return true
            }
        })
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()

        eventViewModel = ViewModelProviders.of(this).get(ArtistVideoEventModel::class.java)

        // Each emitted page is stored as the latest model and appended, not substituted, to the
        // feed.
        eventViewModel.setupArtistVideoListEvent.observe(this, Observer<ClipArtistModel?> { model ->
            clipArtistModel = model
            setupArtistVideoFeed(clipArtistModel)
        })

        // Any load error shows an alert, and confirming it closes the activity.
        eventViewModel.setupErrorEvent.observe(this, Observer<Unit> { model ->
            val msg = resources.getString(R.string.alert_error_connection)
            alert(msg, object : OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            })
        })
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = ArtistVideoPresenterImpl(this)
    }

    /**
     * Retry asks again for the current FEED_START page.
     */
    override fun onRetryClick() {
        query(_id, FEED_START, FEED_LIMIT)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":VideoArtistList", null);
    }

    override fun onLoadMore() {

        // Posting defers the list change until the current adapter callback has returned.
        Handler().post(object : Runnable {
            override fun run() {
                //add progress item
                if (clipArtistList.size != clipArtistModel!!.total_all) {

                    // A null entry at the end serves as the loading placeholder row.
                    clipArtistList.add(null);
                    adapter.notifyItemInserted(clipArtistList.size - 1);

                    Handler().post(object : Runnable {
                        override fun run() {
                            clipArtistList.removeAt(clipArtistList.size - 1);
                            // After the removal, size equals the removed index; with 10 clips the
                            // placeholder sat at index 10, and size is 10 again.
                            adapter.notifyItemRemoved(clipArtistList.size);

                            FEED_START += FEED_LIMIT;

                            // The new page arrives later through setupArtistVideoListEvent.
                            query(_id, FEED_START, FEED_LIMIT)
                        }
                    });
                }
            }
        });
    }

    override fun onClipClicked(clip_id: String) {

        // A null state maps to 0, which is STATE_NONE, so nothing is paused.
        val stateObj = mCurrentState?.state ?: 0

        // Any state other than paused, stopped or none is paused before the clip screen opens.
        if (stateObj != PlaybackStateCompat.STATE_PAUSED && stateObj != PlaybackStateCompat.STATE_STOPPED &&
            stateObj != PlaybackStateCompat.STATE_NONE) {
            MediaControllerCompat.getMediaController(this@ArtistVideosActivity).transportControls.pause()
        }
        startActivity(ClipDetailActivity.newIntent(applicationContext, clip_id))
    }

    private val mConnectionCallback =
        object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {

                // The root subscription delivers children to onMediaLoaded, which does nothing
                // with them.
                mMediaBrowser?.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)

                try {
                    val mediaController = MediaControllerCompat(
                        this@ArtistVideosActivity,
                        mMediaBrowser!!.sessionToken
                    )
                    // Seeds the bar with the session's current state and track before any
                    // callbacks arrive.
                    updatePlaybackState(mediaController.playbackState)
                    updateMetadata(mediaController.metadata)

                    // Registering the controller on the activity is what lets
                    // getMediaController(this) in the click handlers find it.
                    mediaController.registerCallback(mMediaControllerCallback)
                    MediaControllerCompat.setMediaController(
                        this@ArtistVideosActivity,
                        mediaController
                    )
                } catch (e: RemoteException) {
                    // The checked RemoteException is rethrown unchecked.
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

        // A null state hides the player bar.
        override fun onSessionDestroyed() {
            updatePlaybackState(null)
        }
    }

    /**
     * Plays the selected item and opens the playback screen.
     */
    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        // Non-playable items are ignored, and the method returns early if no controller has been
        // set yet.
        if (item.isPlayable) {

            (MediaControllerCompat.getMediaController(this) ?: return).transportControls.playFromMediaId(item.mediaId, null)

            startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
        }
    }

    // An event that clicked play or pause and tell System to do it
    private val mPlaybackButtonListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // A null state maps to 0 (STATE_NONE), which is treated as not playing.
            val stateObj = mCurrentState?.state ?: 0

            // Paused, stopped or no state means play; anything else means pause.
            if (stateObj == PlaybackStateCompat.STATE_PAUSED || stateObj == PlaybackStateCompat.STATE_STOPPED || stateObj == PlaybackStateCompat.STATE_NONE) {

                if (mCurrentMetadata == null) {
                    // With no current track, playback starts from the first library item, so
                    // MusicLibrary.getMediaItems() must not be empty here.
                    mCurrentMetadata = MusicLibrary.getMetadata(this@ArtistVideosActivity, MusicLibrary.getMediaItems()[0].mediaId)
                    updateMetadata(mCurrentMetadata)
                }

                // Plays the current track, or the first library item chosen above.
                MediaControllerCompat.getMediaController(this@ArtistVideosActivity)
                    .transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)
            } else {

                MediaControllerCompat.getMediaController(this@ArtistVideosActivity).transportControls.pause()
            }
        }
    }

    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata

        if (metadata != null) {

            playback_song_name.text = metadata.description.title

            playback_artist.text = metadata.description.subtitle

            // Cover art is resolved from the mediaId through MusicLibrary.
            GlideApp.with(this).load(MusicLibrary.getAlbumRes(metadata.description.mediaId)).into(playback_cover)

            playerManager = MusicService.mPlayback
            // Removing callbacks first keeps a single refresh chain running when metadata changes
            // repeatedly.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)
        }

    }

    private fun updatePlaybackState(state: PlaybackStateCompat?) {

        mCurrentState = state

        // Any non-null state other than paused or stopped, including none or buffering, shows and
        // animates the play drawable.
        if (state != null
            && state.state != PlaybackStateCompat.STATE_PAUSED
            && state.state != PlaybackStateCompat.STATE_STOPPED) {

            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        } else {

            // Stops the seekbar refresh while nothing is playing.
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        }
        playback_container.visibility =
                if (state == null) View.GONE
                else View.VISIBLE
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler()
        // Reads duration and position from playerManager and reposts itself every 1000 ms. It is
        // first posted from updateMetadata, after playerManager has been assigned.
        runnable = object : Runnable {
            override fun run() {

                playback_seekbar.max = playerManager?.duration!!.toInt()
                playback_seekbar.progress = playerManager?.currentPosition!!
                handler?.postDelayed(runnable, 1000)
            }
        }

        // Connect to MusicService through a MediaBrowserCompat
        mMediaBrowser = MediaBrowserCompat(
            this,
            ComponentName(this, MusicService::class.java),
            mConnectionCallback,
            null
        )

        // Connecting is asynchronous; the controller setup happens later in
        // mConnectionCallback.onConnected.
        mMediaBrowser!!.connect()

        // Requests the first page, starting at FEED_START 0.
        query(_id, FEED_START, FEED_LIMIT)
    }

    override fun onDestroy() {
        super.onDestroy()

        val controllerCompat: MediaControllerCompat? = MediaControllerCompat.getMediaController(this)
        // Unregisters the controller callback and stops the seekbar loop, so neither touches views
        // after destruction.
        controllerCompat?.unregisterCallback(mMediaControllerCallback)
        handler?.removeCallbacks(runnable)

        mMediaBrowser?.let {
            // Unsubscribes only while connected, then always disconnects.
            if (it.isConnected) {
                it.unsubscribe(it.root)
            }
            it.disconnect()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // The toolbar's up arrow behaves like the back button.
        if (item!!.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    internal fun query(artist_id: String, start: Int, limit: Int) {
        // Results and errors come back asynchronously through the event model, not as a return
        // value.
        presenter.onQuery(application, artist_id, start, limit)
    }

    private fun setupArtistVideoFeed(data: ClipArtistModel?) {

        if (data != null) {
            // The adapter gets the whole accumulated list each time, then setLoaded is called.
            for(temp in data.clipData){
                clipArtistList.add(temp)
            }
            adapter.setFeed(clipArtistList)
            adapter.setLoaded()

        }
    }

    companion object {

        /**
         * Extra key shared by newIntent and onInitialIntentExtras.
         */
        private val KEY_ARTIST_ID = "_id"

        /**
         * Builds the launch intent carrying the artist id that every page query uses.
         */
        fun newIntent(contex: Context?, artist_id: String?): Intent {
            val intent = Intent(contex, ArtistVideosActivity::class.java)
            intent.putExtra(KEY_ARTIST_ID, artist_id)
            return intent
        }
    }

}
