/*
 * Shows a two-column grid of playlists loaded page by page, plus a mini player bar tied to the
 * music service. Pages are requested through the presenter with a start offset and a limit.
 * Results come back through the PlaylistEventModel LiveData, are appended to playlistsList and
 * handed to the adapter, whose load-more callback advances the offset. Separately, a
 * MediaBrowserCompat connects to MusicService, and its controller callbacks feed
 * updatePlaybackState and updateMetadata, which drive the bar's title, cover, play/pause icon and
 * a once-per-second seek bar refresher.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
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

import kotlinx.android.synthetic.main.activity_playlists.*

import mono.mobile.app.monomusic.adapter.rcadapter.PlayListAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnLoadMoreListener
import mono.mobile.app.monomusic.listener.OnPlayListsListener
import mono.mobile.app.monomusic.model.playlist.PlaylistAllModel
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.mvp.playlist.PlaylistEventModel
import mono.mobile.app.monomusic.mvp.playlist.PlaylistPresenter
import mono.mobile.app.monomusic.mvp.playlist.PlaylistPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class PlayListsActivity : BaseActivity(), OnPlayListsListener, OnLoadMoreListener {

    private lateinit var eventViewModel: PlaylistEventModel
    private lateinit var presenter: PlaylistPresenter

    var playlistModel: PlaylistAllModel? = null
    private lateinit var adapter: PlayListAllAdapter
    /**
     * Offset of the most recently requested page. onLoadMore adds FEED_LIMIT before querying, so
     * pages start at 0, 10, 20 and so on, while onRetryClick asks for the current offset again.
     */
    private var FEED_START = 0
    private var FEED_LIMIT = 10
    private lateinit var application: BaseApplication

    /**
     * Holds every playlist received so far, across all pages, and briefly a null placeholder. Its
     * size is compared with total_all to decide whether more pages exist.
     */
    var playlistsList: MutableList<PlaylistDataModel?> = mutableListOf()

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = this.getApplication() as BaseApplication
    }


    override fun onBindView(savedInstanceState: Bundle?) {

        setToolbarTitle(resources.getString(R.string.toolbar_playlists))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        playlists_list.layoutManager = GridLayoutManager(this, 2)
        // The adapter gets the RecyclerView and this activity as its click listener, and
        // setLoadMore registers onLoadMore as its paging callback.
        adapter = PlayListAllAdapter(this.playlists_list, this as OnPlayListsListener)
        this.playlists_list.adapter = adapter
        adapter.setLoadMore(this)


        playback_container.visibility = View.GONE
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)
        mPlayDrawable = this.getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = this.getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable
        playback_container.setOnClickListener {
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId))
        }
        playback_seekbar.setPadding(0, 0, 0, 0)
        // The seek bar only shows progress; touches are swallowed
        playback_seekbar.setOnTouchListener { v, event -> true }

    }


    override fun onInitialPresenter() {
        presenter = PlaylistPresenterImpl(this)

    }


    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(PlaylistEventModel::class.java)
        // Each emission is one page. It replaces playlistModel, so total_all always comes from the
        // latest page, and its items are appended rather than replacing the list.
        eventViewModel.setupPlaylistEvent.observe(this, Observer { data: PlaylistAllModel? ->

            playlistModel = data
            setupPlaylistFeed(playlistModel)


        })
    }


    override fun onInitialLayout(): Int {

        return R.layout.activity_playlists
    }

    override fun onInitialSnackBar(): View = container


    override fun onRetryClick() {
        // Repeats the request at the current offset without advancing it.
        query(FEED_START, FEED_LIMIT)
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }


    override fun onTrackFirebaseScreenName() {

        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":PlaylistList", null)


    }


    override fun onLoadMore() {

        Handler().post {

            // Paging stops once the accumulated count equals total_all. For example, with
            // total_all 25, pages of 10, 10 and 5 bring the size to 25, and later calls do
            // nothing. This needs at least one emission to have set playlistModel, or the !!
            // throws.
            if (!(playlistsList.size == playlistModel!!.total_all)) {
                // A null entry shows the loading row until the next page is queried
                playlistsList.add(null)
                adapter.notifyItemInserted(playlistsList.size - 1)

                // This second post runs after the insert has been dispatched, and it removes the
                // placeholder before requesting the next page.
                Handler().post({
                    playlistsList.removeAt(playlistsList.size - 1)
                    // After removeAt, the size equals the index the placeholder held. For example,
                    // a size of 11 drops to 10, and position 10 is reported as removed.
                    adapter.notifyItemRemoved(playlistsList.size)
                    FEED_START = FEED_START + FEED_LIMIT
                    query(FEED_START, FEED_LIMIT)

                })
            }
        }

    }

    override fun onPlayListsClicked(playlist_id: String) {
        startActivity(PlayListDetailActivity.newIntent(applicationContext, playlist_id))

    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // After onBackPressed, the call still falls through to super for every item.
        if (item!!.itemId == android.R.id.home) {
            onBackPressed()

        }
        return super.onOptionsItemSelected(item)

    }


    fun query(start: Int, limit: Int) {
        presenter.onQuery(application, start, limit)
    }

    private fun setupPlaylistFeed(data: PlaylistAllModel?) {

        data?.apply {

            // Appends to the shared list, so the adapter always receives all pages from offset 0
            // onward.
            for (data_ in playlistData) {
                playlistsList.add(data_)
            }
            adapter.setFeed(playlistsList)
            adapter.setLoaded()
        }

    }

    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null
    private var mMediaBrowser: MediaBrowserCompat? = null
    private var mCurrentMetadata: MediaMetadataCompat? = null
    private var mCurrentState: PlaybackStateCompat? = null
    var handler: Handler? = null
    var playerManager: MusicManager? = null
    var runnable: Runnable? = null
    private var isPause = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler()
        // Each run reads duration and position from playerManager and reschedules itself 1000 ms
        // later. The chain keeps going until removeCallbacks is called, and it relies on
        // updateMetadata having set playerManager before the first post.
        runnable = Runnable {
            playback_seekbar.max = playerManager!!.duration!!.toInt()
            playback_seekbar.progress = playerManager?.currentPosition!!.toInt()
            handler?.postDelayed(runnable, 1000)

        }

        // Connecting is asynchronous. The controller only exists once
        // mConnectionCallback.onConnected has run.
        mMediaBrowser = MediaBrowserCompat(this,
                ComponentName(this, MusicService::class.java), mConnectionCallback, null)

        mMediaBrowser!!.connect()

        // query uses the lateinit presenter and application, so onInitialPresenter and
        // onInitialApplication must have run by now, or an UninitializedPropertyAccessException is
        // thrown.
        query(FEED_START, FEED_LIMIT)


    }

    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {

        if (item.isPlayable) {
            (MediaControllerCompat.getMediaController(this) ?: return).transportControls
                    .playFromMediaId(item.mediaId, null)

            startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
        }
    }

    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            if (mMediaBrowser != null) {
                // Subscribes to the browser root. Loaded children are delivered to onMediaLoaded
                // through mSubscriptionCallback.
                mMediaBrowser!!.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)
            }

            try {
                // State and metadata are read right away, so the bar reflects playback already in
                // progress before any callback fires.
                val mediaController = MediaControllerCompat(this@PlayListsActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)

                mediaController.registerCallback(mMediaControllerCallback)

                // Attaching the controller to the activity lets the play button and onDestroy
                // fetch it later with getMediaController.
                MediaControllerCompat.setMediaController(this@PlayListsActivity, mediaController)

            } catch (e: RemoteException) {
                // A failed binder call is rethrown unchecked, so it crashes the activity instead
                // of leaving the bar half set up.
                throw RuntimeException(e)
            }

        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this@PlayListsActivity.onMediaLoaded(children)
        }
    }

    private val mPlaybackButtonListener = object : View.OnClickListener {
        override fun onClick(v: View) {

            // A null state maps to 0, which is STATE_NONE, so a click before any state is known
            // starts playback. Paused, stopped and none states play, and every other state pauses.
            when (mCurrentState?.state ?: 0) {
                PlaybackStateCompat.STATE_PAUSED,
                PlaybackStateCompat.STATE_STOPPED,
                PlaybackStateCompat.STATE_NONE -> {
                    if (mCurrentMetadata == null) {
                        // When nothing has played yet, the first item of MusicLibrary's media list
                        // is chosen and shown before playFromMediaId uses its id.
                        mCurrentMetadata = MusicLibrary.getMetadata(this@PlayListsActivity,
                                MusicLibrary.getMediaItems()[0].mediaId)
                        this@PlayListsActivity.updateMetadata(mCurrentMetadata)
                    }

                    MediaControllerCompat.getMediaController(this@PlayListsActivity).transportControls
                            .playFromMediaId(this@PlayListsActivity.mCurrentMetadata!!.description.mediaId, null)

                }
                else -> MediaControllerCompat.getMediaController(this@PlayListsActivity).transportControls
                        .pause()
            }
        }
    }

    private val mMediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            this@PlayListsActivity.updatePlaybackState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            this@PlayListsActivity.updateMetadata(metadata)
        }

        // A destroyed session is treated as a null state, which hides the bar and stops the seek
        // bar refresher.
        override fun onSessionDestroyed() {
            this@PlayListsActivity.updatePlaybackState(null)
        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {
    }

    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        if (metadata != null) {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle

            GlideApp.with(this).load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into(playback_cover)

            playerManager = MusicService.mPlayback
            // Removing pending callbacks before posting keeps a single refresh chain alive, even
            // when metadata changes many times.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)

        }
    }

    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state

        // Only non-null states other than paused and stopped count as active. For example,
        // STATE_PLAYING or STATE_BUFFERING take the first branch, while null, paused and stopped
        // stop the refresher.
        if (state != null
                && state.state != PlaybackStateCompat.STATE_PAUSED
                && state.state != PlaybackStateCompat.STATE_STOPPED) {

            playback_play_pause.setImageDrawable(mPlayDrawable as Drawable?)
            mPlayDrawable!!.start()

        } else {
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable as Drawable?)
            mPauseDrawable!!.start()
        }
        // The bar stays hidden until the first non-null state arrives, and it hides again on a
        // null state.
        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the refresh chain so it no longer touches the views after destruction.
        handler?.removeCallbacks(runnable)
        val controllerCompat = MediaControllerCompat.getMediaController(this)
        controllerCompat?.unregisterCallback(mMediaControllerCallback)

        // The browser is unsubscribed only while connected, and always disconnected.
        // Unsubscribing removes the root subscription.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            // Besides being connected, unsubscribing also requires that metadata has been
            // received.
            if (mCurrentMetadata != null) {
                mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
            }
        }
        mMediaBrowser?.disconnect()

    }


    companion object {

        /**
         * Builds a plain launch intent with no extras.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, PlayListsActivity::class.java)
        }
    }


}
