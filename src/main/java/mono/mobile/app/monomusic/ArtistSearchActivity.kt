/*
 * Shows the artists that match a search text passed in the launching intent, in a three-column
 * grid, with a mini playback bar for the app's music service below it. The search text goes to the
 * presenter's query, and results come back through the event model's LiveData into
 * setupArtistList, which fills the grid or shows the not-found view. In parallel, onCreate
 * connects a MediaBrowserCompat to MusicService. Once it connects, a MediaControllerCompat feeds
 * state and metadata into updatePlaybackState and updateMetadata, which drive the button, the
 * cover, the titles and a once-a-second seek-bar loop. onDestroy stops the loop and releases the
 * controller callback and the browser.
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
import kotlinx.android.synthetic.main.activity_artist_search.*
import mono.mobile.app.monomusic.adapter.rcadapter.ArtistSearchAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.mvp.artist.ArtistSearchEventModel
import mono.mobile.app.monomusic.mvp.artist.ArtistSearchPresenter
import mono.mobile.app.monomusic.mvp.artist.ArtistSearchPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class ArtistSearchActivity : BaseActivity(), OnArtistsListener {

    /**
     * Starts empty and is replaced by the intent extra; the extra must be present, because a null
     * from getStringExtra cannot be stored in this non-null String.
     */
    private var _textSearch: String = ""
    private lateinit var application: BaseApplication
    private lateinit var adapter: ArtistSearchAdapter
    private lateinit var presenter: ArtistSearchPresenter
    private lateinit var eventViewModel: ArtistSearchEventModel
    /**
     * Created in onCreate and released in onDestroy; nullable so onDestroy can skip it if it was
     * never created.
     */
    private var mMediaBrowser: MediaBrowserCompat? = null
    /**
     * Last metadata from the session, or one picked by the play button; also supplies the media id
     * when the bar is tapped.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null
    /**
     * Last state from the session; null means no session state, and then the bar is hidden.
     */
    private var mCurrentState: PlaybackStateCompat? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        _textSearch = intent.getStringExtra(KEY_TEXT_SEARCH)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(_textSearch).setFullScreen().setHomeAsUpIcon(
            R.drawable.ic_home_as_up_left
        ).homeAsUp()
        adapter = ArtistSearchAdapter(this)
        artist_search_list.adapter = adapter
        // Three columns, so results fill rows of three cards.
        artist_search_list.layoutManager = GridLayoutManager(this, 3)

        // Stays hidden until updatePlaybackState receives a non-null state.
        playback_container.visibility = View.GONE
        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable
        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)
        playback_container.setOnClickListener {
            // May be null if no metadata has arrived yet; it is passed on to PlaybackMusicActivity
            // unchanged.
            val id = mCurrentMetadata?.description?.mediaId
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, id))
        }
        playback_seekbar.setPadding(0, 0, 0, 0)
        // The seek bar only displays progress; touches are consumed
        playback_seekbar.setOnTouchListener { _, _ ->
            true
        }
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = ArtistSearchPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()
        // Scoped to this activity through ViewModelProviders, so the same model instance is
        // returned for this activity on every call.
        eventViewModel = ViewModelProviders.of(this).get(ArtistSearchEventModel::class.java)
        eventViewModel.setupArtistSearchListEvent.observe(this,
            Observer<List<ArtistProfileModel>?> {
                setupArtistList(it)
            })
        // Any fetch error shows an alert, and confirming it closes the whole screen rather than
        // retrying.
        eventViewModel.setupErrorEvent.observe(this, Observer {
            alert(
                resources.getString(
                    R.string.alert_error_fetch_data
                ), object : OnAlertCallback {
                    override fun onSubmit(dialog: DialogInterface) {
                        dialog.dismiss()
                        finish()
                    }
                })
        })
    }

    override fun onInitialSnackBar(): View = container

    override fun onInitialLayout(): Int = R.layout.activity_artist_search

    /**
     * Re-runs the same search text that opened the screen.
     */
    override fun onRetryClick() {
        query(_textSearch)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(
            this,
            "${Config.TRACKING_PLATFORM}:ArtistSearch", null
        )
    }

    override fun onArtistsClicked(artistsID: String?) {
        startActivity(
            ArtistDetailActivity.newIntent(
                applicationContext,
                artistsID
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler()
        // Copies the player's duration and position into the seek bar, then posts itself again
        // 1000 ms later. It reads playerManager with !!, so it must only be posted after
        // updateMetadata has set playerManager.
        runnable = object : Runnable {
            override fun run() {
                playback_seekbar.max = playerManager?.duration!!.toInt()
                playback_seekbar.progress = playerManager?.currentPosition!!.toInt()
                handler?.postDelayed(runnable, 1000)
            }
        }
        // mConnectionCallback is a property initialised when the activity is constructed, so it
        // already exists when this runs.
        mMediaBrowser = MediaBrowserCompat(
            this, ComponentName(
                this,
                MusicService::class.java
            ), mConnectionCallback, null
        )
        mMediaBrowser!!.connect()

        // Needs presenter to be initialised before this point; otherwise the lateinit property
        // throws.
        query(_textSearch)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            // Home goes back the same way as the system back button; the call still falls through
            // to the superclass.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {
    }

    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            if (mMediaBrowser != null) {
                // Subscribes to the browser's root; the children are handed to onMediaLoaded.
                mMediaBrowser?.subscribe(mMediaBrowser?.root!!, mSubscriptionCallback)
            }
            try {
                val mediaController = MediaControllerCompat(
                    this@ArtistSearchActivity,
                    mMediaBrowser?.sessionToken!!
                )
                // The current state and metadata are applied first, so the bar is correct before
                // any callback fires.
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                // Registering it on the activity lets
                // MediaControllerCompat.getMediaController(this) return it in the button listener
                // and in onDestroy.
                MediaControllerCompat.setMediaController(
                    this@ArtistSearchActivity,
                    mediaController
                )
            } catch (e: RemoteException) {
                // RemoteException is checked in Java; here it is rethrown unchecked and crashes
                // the activity.
                throw RuntimeException(e)
            }
        }
    }

    private val mMediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            updatePlaybackState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateMetadata(metadata)
        }

        // A destroyed session is treated as having no state, which hides the bar.
        override fun onSessionDestroyed() {
            updatePlaybackState(null)
        }
    }
    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(
            parentId: String,
            children: List<MediaBrowserCompat.MediaItem>
        ) {
            onMediaLoaded(children)
        }
    }

    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            val controller = MediaControllerCompat.getMediaController(this) ?: return
            controller.transportControls.playFromMediaId(item.mediaId, null)
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
        }
    }

    /**
     * A null value only clears mCurrentMetadata; the texts, the cover and the loop are left as
     * they were.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        if (metadata != null) {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle
            GlideApp.with(this)
                .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                .into(playback_cover)

            // playerManager is read straight from MusicService's static mPlayback; the runnable's
            // !! calls depend on it being non-null.
            playerManager = MusicService.mPlayback
            // Removing callbacks before posting keeps a single tick chain, even when metadata
            // changes repeatedly.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)

        }
    }

    /**
     * Updates the play/pause button and the playback bar for the given state.
     * The bar is hidden when there is no state.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        // Every state except paused and stopped takes this branch, including STATE_NONE and
        // buffering. For example, STATE_BUFFERING shows the play drawable and leaves the tick loop
        // running.
        if (state != null
            && state.state != PlaybackStateCompat.STATE_PAUSED
            && state.state != PlaybackStateCompat.STATE_STOPPED
        ) {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        } else {
            // Paused, stopped or null stops the seek-bar loop, so the bar freezes at its last
            // position.
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        }

        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    private val mPlaybackButtonListener = View.OnClickListener {
        // With no state yet, the state counts as STATE_NONE, so the first tap starts playback
        // instead of pausing.
        val state =
            if (mCurrentState == null) PlaybackStateCompat.STATE_NONE else mCurrentState!!.state
        if (state == PlaybackStateCompat.STATE_PAUSED
            || state == PlaybackStateCompat.STATE_STOPPED
            || state == PlaybackStateCompat.STATE_NONE
        ) {
            // With nothing loaded, the first library item is used, so MusicLibrary.getMediaItems() must
            // not be empty here; updateMetadata also fills the bar and starts the tick loop.
            if (mCurrentMetadata == null) {
                mCurrentMetadata = MusicLibrary.getMetadata(
                    this@ArtistSearchActivity,
                    MusicLibrary.getMediaItems()[0].mediaId
                )
                updateMetadata(mCurrentMetadata)
            }
            // Plays the current item from its media id; every other state, such as playing or
            // buffering, pauses.
            MediaControllerCompat.getMediaController(this)
                .transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)
        } else {
            MediaControllerCompat.getMediaController(this).transportControls.pause()
        }
    }

    private fun query(text_search: String) = presenter.onQuery(application, text_search)

    /**
     * Null data is ignored. An empty list shows the not-found view but leaves any earlier feed in
     * the adapter. A non-empty list replaces the feed and hides the view.
     */
    private fun setupArtistList(data: List<ArtistProfileModel>?) {
        data?.let {
            if (it.size > 0) {
                adapter.setFeed(it)
                artist_search_not_found.visibility = View.GONE
            } else {
                artist_search_not_found.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Created in onCreate, and the main-thread looper is used because onCreate runs on the main
     * thread.
     */
    var handler: Handler? = null
    /**
     * Set in onCreate; used as the token for removeCallbacks, so the same instance must be posted
     * and removed.
     */
    var runnable: Runnable? = null
    /**
     * Null until updateMetadata first receives non-null metadata.
     */
    var playerManager: MusicManager? = null

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tick loop first, so it does not touch views or the player after destruction.
        handler?.removeCallbacks(runnable)
        val controller = MediaControllerCompat.getMediaController(this@ArtistSearchActivity)
        // The controller can be null if the browser never connected, hence the safe call.
        controller?.unregisterCallback(mMediaControllerCallback)
        val mediaBrowser = mMediaBrowser
        // Unsubscribe is only called on a browser that is connected; disconnect also cancels a
        // pending connection.
        if (mediaBrowser != null && mediaBrowser.isConnected) {
            mediaBrowser.unsubscribe(mediaBrowser.root)
        }
        mediaBrowser?.disconnect()
    }

    companion object {
        /**
         * The extra key is shared between newIntent and onInitialIntentExtras; both must use this
         * same constant.
         */
        private const val KEY_TEXT_SEARCH = "_text_search"

        /**
         * A null text_search is accepted here, but it makes onInitialIntentExtras fail when the
         * activity reads it back.
         */
        fun newIntent(context: Context?, text_search: String?): Intent {
            val intent = Intent(context, ArtistSearchActivity::class.java)
            intent.putExtra(KEY_TEXT_SEARCH, text_search)
            return intent
        }
    }
}
