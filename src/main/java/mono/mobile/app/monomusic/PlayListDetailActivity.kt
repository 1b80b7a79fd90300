/*
 * Shows one playlist's songs and a mini player bar for whatever MusicService is playing. The
 * playlist id comes from the intent and is passed to the presenter, whose results come back
 * through PlaylistDetailEventModel LiveData observers that fill the header, the song list, a
 * per-song detail popup or an error alert. A MediaBrowserCompat connects to MusicService, and the
 * controller built on connection feeds playback state and metadata into the bar. Tapping a song
 * rebuilds MusicLibrary from the adapter's feed, plays the tapped item and opens
 * PlaybackMusicActivity. A Handler runnable re-posts itself every second to move the seekbar from
 * MusicService.mPlayback.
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
import android.text.Html
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_playlist_detail.*

import mono.mobile.app.monomusic.adapter.rcadapter.PlayListsSongAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnMoreSingleListener
import mono.mobile.app.monomusic.listener.OnSingleListener
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mvp.playlist.PlaylistDetailEventModel
import mono.mobile.app.monomusic.mvp.playlist.PlaylistDetailPresenter
import mono.mobile.app.monomusic.mvp.playlist.PlaylistDetailPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

class PlayListDetailActivity : BaseActivity(), OnSingleListener, OnMoreSingleListener {

    /**
     * Playlist id read from the KEY_ID extra; empty until onInitialIntentExtras assigns it. It is
     * reused by onRetryClick and passed as the last argument of every metadata entry built in
     * onSingleClicked.
     */
    private var _id : String = ""

    private lateinit var application: BaseApplication

    private lateinit var eventViewModel: PlaylistDetailEventModel

    private lateinit var presenter: PlaylistDetailPresenter

    private lateinit var adapter: PlayListsSongAdapter

    /**
     * Latest models delivered by the event observers; the more-detail model backs the popup opened
     * by setupMoreDetail.
     */
    private var playlistDetailModel: PlaylistDataModel? = null
    private var moreDetailModel: SingleDataModel? = null

    /**
     * Last metadata and state pushed by the media controller. mPlaybackButtonListener chooses play
     * or pause from mCurrentState.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null

    private var mCurrentState: PlaybackStateCompat? = null

    /**
     * Both are created in onCreate; the runnable re-posts itself every 1000 ms, so each start must
     * be paired with removeCallbacks to avoid running two loops.
     */
    var handler : Handler? = null
    var runnable : Runnable? = null
    /**
     * Assigned from MusicService.mPlayback in updateMetadata and read by the seekbar runnable for
     * duration and position.
     */
    var playerManager : MusicManager? = null

    private var mMediaBrowser: MediaBrowserCompat? = null

    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    /**
     * Subscribes to the root, then builds a controller from the session token. Current state and
     * metadata are pushed into the bar before the callback is registered, so a session that is
     * already playing shows at once. setMediaController lets later code fetch it with
     * getMediaController. A RemoteException is rethrown unchecked.
     */
    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            if (mMediaBrowser != null) {
                mMediaBrowser!!.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)
            }

            try {
                val mediaController = MediaControllerCompat(this@PlayListDetailActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@PlayListDetailActivity, mediaController)
            } catch (e: RemoteException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Loaded children are forwarded to onMediaLoaded, whose body is empty.
     */
    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }
    }

    /**
     * A null state maps to 0, which equals STATE_NONE, so before any state arrives a tap starts
     * playback. If no metadata is known, the first item of MusicLibrary is loaded and shown first.
     * Paused, stopped or none plays the current media id; any other state, such as playing or
     * buffering, pauses.
     */
    private val mPlaybackButtonListener = View.OnClickListener {
        when (mCurrentState?.state ?: 0) {
            PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE -> {

                if(mCurrentMetadata == null){
                    mCurrentMetadata = MusicLibrary.getMetadata(this@PlayListDetailActivity, MusicLibrary.getMediaItems()[0].mediaId)
                    updateMetadata(mCurrentMetadata)
                }

                val mediaController = MediaControllerCompat.getMediaController(this@PlayListDetailActivity)
                mediaController.transportControls
                        .playFromMediaId(mCurrentMetadata!!.description.mediaId, null)
            }

            else -> {
                val mediaController = MediaControllerCompat.getMediaController(this@PlayListDetailActivity)
                mediaController.transportControls.pause()
            }
        }
    }

    private val TAG = PlayListDetailActivity::class.java.simpleName

    override fun onInitialApplication() {
        super.onInitialApplication()

        // Kept as BaseApplication because both presenter queries take it as their first argument.
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        _id = intent.getStringExtra(KEY_ID)
    }

    override fun onInitialPresenter() {
        presenter = PlaylistDetailPresenterImpl(this)
    }

    /**
     * Every observer is bound to this activity's lifecycle. Not-found and connection errors both
     * open an alert that finishes the activity; the more-detail error observer does nothing.
     */
    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(PlaylistDetailEventModel::class.java)
        eventViewModel.setupPlaylistDetailEvent.observe(this, Observer {
            playlistDetailModel = it
            setupPlaylistDetail(playlistDetailModel)
        })
        eventViewModel.setupMoreDetailEvent.observe(this, Observer {
            moreDetailModel = it
            setupMoreDetail(moreDetailModel)
        })
        eventViewModel.setupErrorPlaylistNotFoundEvent.observe(this, Observer {
            setupError(resources.getString(R.string.alert_playlist_not_found))
        })
        eventViewModel.setupErrorMoreDetailEvent.observe(this, Observer {
        })
        eventViewModel.setupErrorEvent.observe(this, Observer {
            setupError(resources.getString(R.string.alert_error_connection))
        })
    }

    /**
     * A GridLayoutManager with span 1 lays the songs out as a single column. The bar stays hidden
     * until updatePlaybackState gets a non-null state. The seekbar's touch listener returns true
     * and so consumes every touch; its position only changes from the runnable. Tapping either
     * popup hides it.
     */
    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle("").setFullScreen().setHomeAsUpIcon(R.drawable.ic_home_as_up_down).homeAsUp()

        adapter = PlayListsSongAdapter(this, this)

        playlists_song_list.adapter = adapter
        playlists_song_list.layoutManager = GridLayoutManager(this, 1)
        playlists_song_list.isFocusableInTouchMode = false

        playback_container.visibility = View.GONE
        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)
        playback_container.setOnClickListener {
            startActivity(PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId))
        }
        playback_seekbar.setPadding(0, 0, 0, 0)
        playback_seekbar.setOnTouchListener { _, _ ->
            true
        }

        layout_pop_up_single_detail.setOnClickListener { it.visibility = View.GONE }
        layout_pop_up_single_detail_lyrics.setOnClickListener { it.visibility = View.GONE }
    }

    override fun onInitialSnackBar(): View {
        return container
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_playlist_detail
    }

    override fun onTrackFirebaseScreenName() {
        // The screen name is Config.TRACKING_PLATFORM followed by ":Playlist".
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":Playlist", null)
    }

    override fun onRetryClick() {
        // Retry reissues the playlist query with the same _id.
        query(_id)
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }

    /**
     * Clears the library and re-adds every song in the adapter feed in feed order, so the play
     * queue matches the visible list. Each media id is the index formatted by
     * Config.FORMAT_POSITION, then '_', then the song id: index 3 and id "abc" give the formatted
     * 3 followed by "_abc". The stream prefers hd, then medium, then ""; a missing duration
     * becomes 0. single_name, artist_name and thumbnail are asserted non-null. The tapped id is
     * mapped back through getRealPosition to pick the item to play.
     */
    override fun onSingleClicked(position: Int, mediaId: String) {
        MusicLibrary.clearMediaMetadataCompat()

        for (i in 0 until adapter.getFeed().size) {
            val musics = adapter.getFeed()[i].musics
            MusicLibrary.createMediaMetadataCompat(
                    DecimalFormat(Config.FORMAT_POSITION).format(i) + '_' + adapter.getFeed()[i].id,
                    adapter.getFeed()[i].single_name!!,
                    adapter.getFeed()[i].artist?.artist_name!!,
                    "",
                    "",
                    adapter.getFeed()[i].duration?.toLong() ?: 0L,
                    musics?.hd ?: musics?.medium ?: "",
                    adapter.getFeed()[i].thumbnail!!,
                    "",
                    _id)
        }

        onMediaItemSelected(MusicLibrary.getMediaItems()[MusicLibrary.getRealPosition(mediaId)])
    }

    override fun onMoreClicked(mediaId: String) {
        // The popup appears only when the presenter answers through setupMoreDetailEvent.
        queryMoreDetail(mediaId)
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {

    }

    /**
     * Non-playable items are ignored. With no controller yet, meaning the browser has not
     * connected, it returns without playing or opening the player screen.
     */
    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            val mediaController = MediaControllerCompat.getMediaController(this) ?: return
            mediaController.transportControls.playFromMediaId(item.mediaId, null)

            startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
        }
    }

    /**
     * Stores the metadata even when null; the bar fields only change for non-null metadata, with
     * the cover taken from MusicLibrary.getAlbumRes. The seekbar loop is removed before reposting,
     * so repeated metadata changes keep one loop, whose first tick comes 1 s later. Before
     * onCreate creates the handler these safe calls do nothing.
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
     * Any state other than paused or stopped, including buffering, shows and animates
     * mPlayDrawable. Paused, stopped or null stops the seekbar loop and shows mPauseDrawable. The
     * bar is visible whenever the state is non-null.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state

        if (state != null &&
                state.state != PlaybackStateCompat.STATE_PAUSED &&
                state.state != PlaybackStateCompat.STATE_STOPPED) {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        } else {
            handler?.removeCallbacks(runnable)

            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        }

        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    private val mMediaControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            updatePlaybackState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateMetadata(metadata)
        }

        // A destroyed session is handled as a null state, which hides the bar and stops the
        // seekbar loop.
        override fun onSessionDestroyed() {
            updatePlaybackState(null)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The runnable asserts that playerManager is set and copies its duration and current
        // position into the seekbar, then schedules itself again.
        handler = Handler()
        runnable = Runnable {
            playback_seekbar.max = playerManager?.duration!!.toInt()
            playback_seekbar.progress = playerManager?.currentPosition!!
            handler?.postDelayed(runnable, 1000)
        }

        mMediaBrowser = MediaBrowserCompat(this,
                ComponentName(this, MusicService::class.java), mConnectionCallback, null)

        // Connection is asynchronous; the controller and bar setup happen later in
        // mConnectionCallback.
        mMediaBrowser!!.connect()

        // Starts the playlist load; results arrive through the observers set in onSetupEventModel.
        query(_id)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home goes through onBackPressed, so an open popup is closed before the activity is left.
        if (item!!.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun query(playlist_id : String) {
        presenter.onQuery(application, playlist_id)
    }

    private fun queryMoreDetail(single_id : String) {
        presenter.onQueryMoreDetail(application, single_id)
    }

    /**
     * The header cover uses full disk caching and a cross-fade. The list and count change only
     * when singles is non-null and non-empty, so an empty playlist leaves the adapter untouched.
     */
    private fun setupPlaylistDetail(data: PlaylistDataModel?) {
        if (data != null)  {
            GlideApp.with(this)
                    .load(data.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(toolbar_cover)

            toolbar_playlist_name.text = data.playlist_name

            if (data.singles != null) {
                if(data.singles!!.isNotEmpty()) {
                    adapter.setFeed(data.singles!!)
                    playlists_song_total.text = "เพลง (" + data.singles!!.size + ")"
                }
            }
        }
    }

    /**
     * Shows the options popup and fills both the options and lyrics views. The click listeners
     * capture this data and are replaced on each call, so they always act on the most recent song.
     */
    private fun setupMoreDetail(data: SingleDataModel?) {
        if (data != null) {
            layout_pop_up_single_detail.visibility = View.VISIBLE

            GlideApp.with(this)
                    .load(data.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(more_option_cover)

            more_option_song_name.text = data.single_name
            more_option_artist_name.text = data.artist?.artist_name

            lyrics_song_name.text = data.single_name
            lyrics_artist_name.text = data.artist?.artist_name

            option_menu_lyrics.setOnClickListener {
                layout_pop_up_single_detail_lyrics.visibility = View.VISIBLE
                layout_pop_up_single_detail.visibility = View.GONE

                // Lyrics are rendered as HTML, and null lyrics become an empty string.
                lyrics_song_lyric.text = Html.fromHtml(data.lyrics_music ?: "")
            }

            option_menu_artist.setOnClickListener {
                startActivity(ArtistDetailActivity.newIntent(applicationContext, data.artist?.id))
            }
        }
    }

    private fun setupError(message: String) {
        // Submitting the alert dismisses it and finishes the activity, so these errors always
        // close the screen.
        alert(message, object : BaseActivity.OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the seekbar loop so it no longer touches views after destroy.
        handler?.removeCallbacks(runnable)

        val controller = MediaControllerCompat.getMediaController(this)
        // The callback is unregistered before the browser disconnects, so no state or metadata
        // updates reach the bar after destroy.
        controller?.unregisterCallback(mMediaControllerCallback)

        // Unsubscribe only runs while the browser is still connected, and removes the root
        // subscription. Disconnect also cancels a pending connection.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
        }
        mMediaBrowser?.disconnect()
    }

    override fun onBackPressed() {
        // Back first hides whichever popup is open; the default back only runs when both are
        // hidden.
        if (layout_pop_up_single_detail.visibility == View.VISIBLE || layout_pop_up_single_detail_lyrics.visibility == View.VISIBLE) {
            layout_pop_up_single_detail.visibility = View.GONE
            layout_pop_up_single_detail_lyrics.visibility = View.GONE
        }
        else {
            super.onBackPressed()
        }
    }

    companion object {

        private const val KEY_ID = "_id"

        /**
         * The playlist id may be null; it is stored under KEY_ID, the key onInitialIntentExtras
         * reads.
         */
        fun newIntent(context: Context?, playlist_id : String?): Intent {
            val intent = Intent(context, PlayListDetailActivity::class.java)
            intent.putExtra(KEY_ID, playlist_id)

            return intent
        }
    }
}
