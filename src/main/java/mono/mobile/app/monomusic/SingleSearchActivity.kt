/*
 * Shows the results of a single-track search for text passed in the launching intent, and lets the
 * user play one result through a media-browser connection to MusicService. The search runs through
 * the presenter from onCreate, and results or errors come back as LiveData events on
 * SingleSearchEventModel, which either fill the list adapter or show an alert that closes the
 * screen. Picking a result replaces MusicLibrary's contents with that one track, asks the session
 * controller to play it and opens PlaybackMusicActivity. A bottom playback bar mirrors the
 * controller's metadata and state through its callback, while a Handler runnable refreshes the
 * seek bar every second from MusicService.mPlayback.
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
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_single_search.*

import mono.mobile.app.monomusic.adapter.rcadapter.SingleSearchAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnSingleSearchListener
import mono.mobile.app.monomusic.model.music.MusicUrlModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mvp.single.SingleSearchEventModel
import mono.mobile.app.monomusic.mvp.single.SingleSearchPresenter
import mono.mobile.app.monomusic.mvp.single.SingleSearchPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class SingleSearchActivity : BaseActivity(), OnSingleSearchListener {

    /**
     * Search text read from the intent extra; it is reused when the user retries the query.
     */
    private var _textSearch: String = ""

    private lateinit var application: BaseApplication

    private lateinit var eventViewModel: SingleSearchEventModel

    private lateinit var presenter: SingleSearchPresenter

    private lateinit var adapter: SingleSearchAdapter

    companion object {
        private const val KEY_TEXT_SEARCH = "_text_search"

        /**
         * The text is stored under KEY_TEXT_SEARCH and read back by onInitialIntentExtras.
         */
        fun newIntent(context: Context?, text_search: String?): Intent {
            val intent = Intent(context, SingleSearchActivity::class.java)
            intent.putExtra(KEY_TEXT_SEARCH, text_search)
            return intent
        }
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = (getApplication() as BaseApplication)
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        _textSearch = intent.getStringExtra(KEY_TEXT_SEARCH)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(_textSearch).setFullScreen().setHomeAsUpIcon(R.drawable.ic_home_as_up_left).homeAsUp()

        adapter = SingleSearchAdapter(this)
        single_search_list.adapter = adapter
        single_search_list.layoutManager = LinearLayoutManager(this)
        // The playback bar stays hidden until updatePlaybackState receives a non-null state.
        playback_container.visibility = View.GONE
        // Both animated icons are loaded here, before any playback state arrives, because
        // updatePlaybackState dereferences them with !!.
        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable
        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)


        // Opens the full player for the track held in mCurrentMetadata; the media id passed is
        // null if no metadata has arrived yet.
        playback_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(PlaybackMusicActivity.newIntent(applicationContext,mCurrentMetadata?.description?.mediaId))
            }
        })

        // the seek bar only shows progress and ignores touches
        playback_seekbar.setPadding(0,0,0,0);
        playback_seekbar.setOnTouchListener { v, event -> true }
    }

    override fun onInitialLayout(): Int = R.layout.activity_single_search

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = SingleSearchPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()
        eventViewModel = ViewModelProviders.of(this).get(SingleSearchEventModel::class.java)
        // Presenter results arrive as events and are rendered by setupSingleList.
        eventViewModel.setupSingleSearchListEvent.observe(this, object : Observer<List<SingleDataModel>> {
            override fun onChanged(t: List<SingleDataModel>?) {
                setupSingleList(t)
            }
        })
        // On a fetch error, submitting the alert both dismisses it and finishes the activity.
        eventViewModel.setupErrorEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit?) {
                alert(resources.getString(R.string.alert_error_fetch_data), object : OnAlertCallback {
                    override fun onSubmit(dialog: DialogInterface) {
                        dialog.dismiss()
                        finish()
                    }
                })
            }
        })
    }

    override fun onInitialSnackBar(): View = container

    /**
     * A retry repeats the same query with the stored search text.
     */
    override fun onRetryClick() {
        query(_textSearch)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics
                .setCurrentScreen(this, Config.TRACKING_PLATFORM + ":SingleSearch", null)
    }

    override fun onSingleSearchClick(data: SingleDataModel) {
        // The library is cleared first so that the chosen track becomes its only media item, which
        // is why index 0 is selected below.
        MusicLibrary.clearMediaMetadataCompat()
        val musics: MusicUrlModel? = data.musics
        // The media id prefix is position 0 formatted with Config.FORMAT_POSITION, then joined to
        // the track id with an underscore.
        val prefix = DecimalFormat(Config.FORMAT_POSITION).format(0L)
        // single_name, the artist name and thumbnail must be non-null or !! throws; the path
        // prefers the hd url, then medium, then an empty string, and a missing duration becomes 0.
        MusicLibrary.createMediaMetadataCompat(
                /* mediaId */ prefix + "_" + data.id,
                /* title */ data.single_name!!,
                /* artist */ data.artist?.artist_name!!,
                /* album */ "",
                /* genre */ "",
                /* duration */ if(data.duration !=null) data.duration!!.toLong() else 0,
                /* path */  musics?.hd ?: musics?.medium ?: "",
                /* sourceIcon */ data.thumbnail!!,
                /* sourcePlatform */ "",
                /* sourcePlatformId */ "")
        onMediaItemSelected(MusicLibrary.getMediaItems().get(0))
    }

    /**
     * Non-playable items are ignored, and nothing happens if the browser has not yet connected and
     * attached a controller.
     */
    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            val controller = MediaControllerCompat.getMediaController(this) ?: return
            controller.transportControls.playFromMediaId(item.mediaId, null)
            startActivity(PlaybackMusicActivity.newIntent(applicationContext,item.description.mediaId))
        }
    }

    // MediaBrowser implementation for app-UI <-> MediaBrowserService communication:
    private var mMediaBrowser: MediaBrowserCompat? = null
    /**
     * Last state pushed by the controller; the play button treats null as STATE_NONE.
     */
    private var mCurrentState: PlaybackStateCompat? = null
    private var mCurrentMetadata: MediaMetadataCompat? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    /**
     * Subscribes to the browser root, builds a controller from the session token, and pushes its
     * current state and metadata into the bar before registering for changes. setMediaController
     * makes the controller reachable through getMediaController for the click handlers.
     */
    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mMediaBrowser?.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)
            try {
                val mediaController = MediaControllerCompat(this@SingleSearchActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@SingleSearchActivity, mediaController)
            } catch (ex: RemoteException) {
                // RemoteException is rethrown unchecked.
                throw RuntimeException(ex)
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
            // A destroyed session is treated as no state, which hides the playback bar.
            updatePlaybackState(null)
        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {

    }

    /**
     * Paused, stopped or no state starts playback; any other state pauses.
     */
    private val mPlaybackButtonListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            val state = if (mCurrentState == null) PlaybackStateCompat.STATE_NONE else mCurrentState!!.state
            if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED || state == PlaybackStateCompat.STATE_NONE) {
                if (mCurrentMetadata == null) {
                    // With no metadata yet, the first library item becomes the current track, so
                    // the library must hold at least one item.
                    mCurrentMetadata = MusicLibrary.getMetadata(this@SingleSearchActivity, MusicLibrary.getMediaItems().get(0).mediaId)
                    updateMetadata(mCurrentMetadata)
                }
                val mediaController = MediaControllerCompat.getMediaController(this@SingleSearchActivity)
                // Plays by the current metadata's media id, so the same track is started again.
                mediaController.transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)

            } else {
                val mediaController = MediaControllerCompat.getMediaController(this@SingleSearchActivity)
                mediaController.transportControls.pause()
            }
        }
    }

    /**
     * handler and runnable are created in onCreate; playerManager is taken from
     * MusicService.mPlayback in updateMetadata and read by the runnable.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null
    var playerManager: MusicManager? = null



    /**
     * Stores the metadata and, if it is non-null, fills the bar and restarts seek-bar polling.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        if (metadata != null) {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle
            GlideApp.with(this).load(MusicLibrary.getAlbumRes(metadata.description.mediaId)).into(playback_cover)

            playerManager = MusicService.mPlayback
            // Removing before posting keeps a single pending runnable instead of stacking another
            // one on each metadata change.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000);
        }
    }

    /**
     * Any state other than paused or stopped, such as playing or buffering, shows the play
     * animation. Null, paused or stopped stops the polling and shows the pause animation. The bar
     * is visible for any non-null state.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        if (state != null && state.state != PlaybackStateCompat.STATE_PAUSED && state.state != PlaybackStateCompat.STATE_STOPPED) {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        } else {
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        }
        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handler and runnable are created before the browser connects, so updateMetadata
        // called from the connection callback has something to post.
        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                // Reads duration and position on each tick and reposts itself one second later, so
                // polling continues until removeCallbacks is called.
                playback_seekbar.max = playerManager?.duration!!.toInt()
                playback_seekbar.progress = playerManager?.currentPosition!!
                handler?.postDelayed(runnable, 1000)
            }
        }

        mMediaBrowser = MediaBrowserCompat(this, ComponentName(this, MusicService::class.java), mConnectionCallback, null)
        mMediaBrowser!!.connect()
        // The query runs once per onCreate, using the text set by onInitialIntentExtras.
        query(_textSearch)

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home acts as back, but the item is still passed on to super.
        when(item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The parameter shadows the field; the presenter receives the application along with the text.
     */
    private fun query(_textSearch: String) {
        presenter.onQuery(application, _textSearch)
    }

    /**
     * Null data is ignored. An empty list shows the not-found view and leaves the adapter
     * untouched. Otherwise the adapter gets the list and the not-found view is hidden.
     */
    private fun setupSingleList(data: List<SingleDataModel>?) {
        if (data != null) {
            if (data.size > 0) {
                adapter.setFeed(data)
                single_search_not_found.visibility = View.GONE
            } else {
                single_search_not_found.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stops seek-bar polling and detaches the controller callback before the browser is
     * disconnected.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacks(runnable)
        MediaControllerCompat.getMediaController(this)?.unregisterCallback(mMediaControllerCallback)
        // Unsubscribe only happens if the browser is still connected; the browser is disconnected
        // and the controller callback is unregistered either way.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            if (mCurrentMetadata != null) {
                mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
            }
        }
        mMediaBrowser?.disconnect()

    }

}
