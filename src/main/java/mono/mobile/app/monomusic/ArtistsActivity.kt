/*
 * Shows a paged three-column grid of artists together with a mini player bar that follows playback
 * in MusicService. Pages are requested through the presenter with an offset, a limit and an
 * optional gender filter. Results come back through LiveData on ArtistsEventModel and are appended
 * to artistsList before the list is handed to the adapter. A MediaBrowserCompat connection yields
 * a MediaControllerCompat whose callbacks update the bar, and a Handler loop refreshes the seek
 * bar every second while metadata is active. onDestroy stops the loop, unregisters the callback
 * and disconnects the browser.
 */
package mono.mobile.app.monomusic

import android.app.SearchManager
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
import android.support.v7.widget.SearchView
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import kotlinx.android.synthetic.main.activity_artists.*
import mono.mobile.app.monomusic.adapter.rcadapter.ArtistAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnArtistsListener
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.model.artist.ArtistAllModel
import mono.mobile.app.monomusic.model.artist.ArtistProfileModel
import mono.mobile.app.monomusic.mvp.artist.ArtistsEventModel
import mono.mobile.app.monomusic.mvp.artist.ArtistsPresenter
import mono.mobile.app.monomusic.mvp.artist.ArtistsPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.type.ArtistGender
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

/**
 * Acts as the adapter's click listener and load-more listener, so grid taps and scroll-to-end
 * requests both land in this activity.
 */
class ArtistsActivity : BaseActivity(), OnArtistsListener, OnLoadMoreListener {

    companion object {
        private val TAG = ArtistsActivity::class.java.simpleName

        fun newIntent(context: Context?): Intent {
            return Intent(context, ArtistsActivity::class.java)
        }
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_artists
    }

    private lateinit var application: BaseApplication
    private lateinit var presenter: ArtistsPresenter
    private lateinit var eventViewModel: ArtistsEventModel
    /**
     * A null filter asks for every gender; the current value is passed with every query, including
     * retries and further pages.
     */
    private var filter: ArtistGender? = null
    /**
     * Offset of the most recent page request; onLoadMore advances it by FEED_LIMIT (0, 15, 30,
     * ...) and each filter choice resets it to 0.
     */
    private var FEED_START: Int = 0
    private var FEED_LIMIT: Int = 15
    lateinit var adapter: ArtistAllAdapter
    /**
     * Entries are nullable because onLoadMore briefly appends a null as a progress row.
     */
    var artistsList = mutableListOf<ArtistProfileModel?>()
    /**
     * Holds the last page received; its total_all is compared with the list size to decide whether
     * more pages exist.
     */
    var artistsModel: ArtistAllModel? = null

    lateinit var searchView: SearchView
    lateinit var searchManager: SearchManager
    lateinit var queryTextListener: SearchView.OnQueryTextListener
    lateinit var mSearchItem: MenuItem

    /**
     * Taken from MusicService.mPlayback in updateMetadata and read by the seek bar runnable for
     * duration and position.
     */
    var playerManager: MusicManager? = null

    var handler: Handler? = null
    var runnable: Runnable? = null

    private var mCurrentState: PlaybackStateCompat? = null
    private var mCurrentMetadata: MediaMetadataCompat? = null

    private var mMediaBrowser: MediaBrowserCompat? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(resources.getString(R.string.toolbar_artists))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        // Three columns per row.
        artists_list.layoutManager = GridLayoutManager(this, 3)
        adapter = ArtistAllAdapter(artists_list, this)
        artists_list.adapter = adapter
        // Registers this activity as the target the adapter calls when more items are needed.
        adapter.setLoadMore(this)


        // The play animatable is shown while playback is active and the pause animatable
        // otherwise; see updatePlaybackState.
        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true

        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        playback_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                // The media id is null when no metadata has arrived yet, and it is passed on as
                // is.
                val playCurrent = PlaybackMusicActivity.newIntent(applicationContext,
                        mCurrentMetadata?.description?.mediaId)
                startActivity(playCurrent)
            }

        })

        playback_seekbar.setPadding(0, 0, 0, 0)
        // The seek bar only displays progress and ignores touches
        (playback_seekbar as SeekBar).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                return true
            }
        })

    }

    /**
     * A null state counts as STATE_NONE. Paused, stopped or none starts playback, and every other
     * state, buffering included, sends pause. With no metadata yet, the first item of
     * MusicLibrary.getMediaItems() is loaded and shown before playing.
     */
    private val mPlaybackButtonListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val state: Int
            if (mCurrentState == null) {
                state = PlaybackStateCompat.STATE_NONE
            } else {
                state = mCurrentState!!.getState()
            }

            if (state == PlaybackStateCompat.STATE_PAUSED ||
                    state == PlaybackStateCompat.STATE_STOPPED ||
                    state == PlaybackStateCompat.STATE_NONE) {

                if (mCurrentMetadata == null) {
                    mCurrentMetadata = MusicLibrary.getMetadata(this@ArtistsActivity,
                            MusicLibrary.getMediaItems().get(0).getMediaId())
                    updateMetadata(mCurrentMetadata)
                }

                // Relies on the controller that mConnectionCallback.onConnected attaches to this
                // activity.
                MediaControllerCompat.getMediaController(this@ArtistsActivity).getTransportControls()
                        .playFromMediaId(mCurrentMetadata!!.getDescription().mediaId, null)
            } else {

                MediaControllerCompat.getMediaController(this@ArtistsActivity).getTransportControls().pause()
            }
        }
    }

    override fun onInitialPresenter() {
        presenter = ArtistsPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(ArtistsEventModel::class.java)
        // Each emission is one page, and it is appended to what the list already holds.
        eventViewModel.setupFeedArtistsEvent.observe(this, object : Observer<ArtistAllModel> {
            override fun onChanged(it: ArtistAllModel?) {
                Log.e(TAG, "setupFeedArtistsEvent: $it")
                artistsModel = it
                setupArtistsFeed(artistsModel)
            }
        })

        // Any fetch error shows an alert whose button closes the activity.
        eventViewModel.setupErrorEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(it: Unit?) {
                setupError()
            }
        })
    }

    override fun onInitialSnackBar(): View
            = container

    /**
     * Repeats the request for the current offset and filter, so the page that failed is fetched
     * again.
     */
    override fun onRetryClick() {
        query(FEED_START, FEED_LIMIT, filter)
    }


    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":ArtistList", null)
    }

    /**
     * Both steps are posted to the main looper rather than run inside the adapter's callback.
     * Nothing happens once the list size equals total_all. Otherwise a null progress row is
     * appended, and a second post removes it, advances the offset and queries. Example: with 15 of
     * 40 artists, the null goes in at index 15, is removed from index 15, and the query starts at
     * 15.
     */
    override fun onLoadMore() {
        Handler().post(object : Runnable {
            override fun run() {
                // Assumes at least one page has already been observed, since artistsModel is
                // unwrapped.
                if (artistsList.size != artistsModel!!.total_all) {
                    //add progress item
                    artistsList.add(null)
                    adapter.notifyItemInserted(artistsList.size - 1)

                    Handler().post(object : Runnable {
                        override fun run() {
                            //remove progress item
                            artistsList.removeAt(artistsList.size - 1)
                            // After the removal the size equals the index just vacated, so this
                            // reports the same position that was inserted.
                            adapter.notifyItemRemoved(artistsList.size)

                            FEED_START += FEED_LIMIT

                            query(FEED_START, FEED_LIMIT, filter)
                        }
                    })
                }
            }
        })
    }

    override fun onArtistsClicked(artist_id: String?) {
        startActivity(ArtistDetailActivity.newIntent(applicationContext, artist_id))
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {
    }

    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable()) {
            (MediaControllerCompat.getMediaController(this) ?: return).getTransportControls()
                    .playFromMediaId(item.mediaId, null)

            startActivity(PlaybackMusicActivity.newIntent(applicationContext,
                    item.description.mediaId))
        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this@ArtistsActivity.onMediaLoaded(children)
        }
    }

    /**
     * Forwards controller changes to the UI; a destroyed session is treated as a null state, which
     * hides the player bar.
     */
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

    /**
     * Stores the metadata even when it is null. A non-null value fills the title, subtitle and
     * cover, picks up the player instance and restarts the seek bar polling.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        if (metadata != null) {

            playback_song_name.setText(metadata.description.title)
            playback_artist.setText(metadata.description.subtitle)

            GlideApp.with(this)
                    .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into(playback_cover)

            playerManager = MusicService.mPlayback

            // Removing before posting keeps at most one pending copy of the runnable, so repeated
            // metadata changes do not stack several one-second loops.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)

        }
    }


    /**
     * An active state shows the play animatable. Paused, stopped or null stops the seek bar loop
     * and shows the pause animatable.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        if (state != null && state.getState() != PlaybackStateCompat.STATE_PAUSED &&
                state.getState() != PlaybackStateCompat.STATE_STOPPED) {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        } else {
            handler?.removeCallbacks(runnable)

            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        }

        // The whole bar is hidden only for a null state, which occurs before connection or after
        // the session is destroyed.
        playback_container.setVisibility(if (state == null) View.GONE else View.VISIBLE)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created on the main thread, so the runnable may touch views directly.
        handler = Handler()

        // Refreshes the seek bar from the player every second
        runnable = object : Runnable {
            override fun run() {
                playback_seekbar.max = playerManager?.duration!!.toInt()
                playback_seekbar.progress = playerManager?.currentPosition!!
                handler?.postDelayed(runnable, 1000)
            }

        }

        // Binds to MusicService with no root hints, and results are reported to
        // mConnectionCallback.
        mMediaBrowser = MediaBrowserCompat(
                this,
                ComponentName(this, MusicService::class.java),
                mConnectionCallback,
                null
        )
        mMediaBrowser!!.connect()


        // Requests the first page: offset 0, limit 15, no filter.
        query(FEED_START, FEED_LIMIT, filter)
    }

    /**
     * Subscribes to the browser root, then builds a controller from the session token. The UI is
     * seeded with the current state and metadata before the callback is registered. Finally the
     * controller is attached to the activity so that getMediaController works in the play button
     * listener and onDestroy.
     */
    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            if (mMediaBrowser != null) {
                mMediaBrowser!!.subscribe(mMediaBrowser!!.getRoot(), mSubscriptionCallback)
            }

            try {
                val mediaController = MediaControllerCompat(
                        this@ArtistsActivity, mMediaBrowser!!.getSessionToken())
                updatePlaybackState(mediaController.getPlaybackState())
                updateMetadata(mediaController.getMetadata())
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@ArtistsActivity, mediaController)

            } catch (e: RemoteException) {
                // The RemoteException is rethrown unchecked, so a failure here ends the app
                // instead of leaving the bar half set up.
                throw RuntimeException(e)
            }
        }

    }

    /**
     * Submitting a search hides the keyboard and opens ArtistSearchActivity with the query text.
     * Text changes are consumed without any action.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)

        mSearchItem = menu!!.findItem(R.id.action_menu_search)
        searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = mSearchItem.getActionView() as SearchView

        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))


        searchView.queryHint = resources.getString(R.string.hint_search_artist)

        queryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)

                val intent = ArtistSearchActivity.newIntent(applicationContext, query)
                startActivity(intent)

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        }

        searchView.setOnQueryTextListener(queryTextListener)

        return true
    }

    /**
     * Each filter item sets the filter, resets the offset and clears the list before querying. The
     * next observed page then becomes the whole list instead of being appended. The adapter sees
     * the cleared list only when that page arrives through setupArtistsFeed.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when {
            item!!.itemId == android.R.id.home -> onBackPressed()
            item.itemId == R.id.action_menu_filter_total -> {
                filter = null
                FEED_START = 0
                artistsList.clear()
                query(FEED_START, FEED_LIMIT, filter)
            }

            item.itemId == R.id.action_menu_filter_male -> {
                filter = ArtistGender.MALE
                FEED_START = 0
                artistsList.clear()
                query(FEED_START, FEED_LIMIT, filter)
            }

            item.itemId == R.id.action_menu_filter_female -> {
                filter = ArtistGender.FEMALE
                FEED_START = 0
                artistsList.clear()
                query(FEED_START, FEED_LIMIT, filter)
            }

            item.itemId == R.id.action_menu_filter_group -> {
                filter = ArtistGender.GROUP
                FEED_START = 0
                artistsList.clear()
                query(FEED_START, FEED_LIMIT, filter)
            }
        }

        // The superclass is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * All page requests go through here, with the application instance passed to the presenter.
     */
    fun query(start: Int, limit: Int, filter: ArtistGender?) {
        presenter.onQuery(application, start, limit, filter)
    }

    /**
     * A null page changes nothing. Otherwise every artist is appended, the whole accumulated list
     * is given to the adapter, and setLoaded is called once per page.
     */
    private fun setupArtistsFeed(data: ArtistAllModel?) {
        if (data != null) {
            for (model in data.artistData) {
                artistsList.add(model)
            }

            adapter.setFeed(artistsList)
            adapter.setLoaded()
        }
    }

    private fun setupError() {
        val textAlert = resources.getString(R.string.alert_error_fetch_data)

        alert(textAlert, object : BaseActivity.OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }
        })
    }

    /**
     * Stops the seek bar loop, then detaches from the controller and the browser; disconnect runs
     * whether or not the connection finished.
     */
    override fun onDestroy() {
        super.onDestroy()

        handler?.removeCallbacks(runnable)

        val controller = MediaControllerCompat.getMediaController(this)
        if (controller != null) {
            controller.unregisterCallback(mMediaControllerCallback)
        }

        // Unsubscribing is attempted only while connected; disconnecting also cancels a pending
        // connection.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected()) {
            mMediaBrowser!!.unsubscribe(mMediaBrowser!!.getRoot())
        }
        mMediaBrowser?.disconnect()
    }
}
