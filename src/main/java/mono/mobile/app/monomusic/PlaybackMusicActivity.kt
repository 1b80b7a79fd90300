/*
 * Drives a full-screen now-playing screen for the app's music service. onCreate starts a
 * MediaBrowserCompat connection to MusicService; once connected, the activity subscribes to the
 * browser root and builds a MediaControllerCompat whose callbacks feed updatePlaybackState and
 * updateMetadata. Those two methods keep the latest state and metadata in fields, swap the
 * play/pause icon, start or stop a Handler loop that advances the timed lyrics view, and refresh
 * the playlist adapter. A change of media id sends a query through the presenter, and the event
 * model's observer then fills in cover art, titles and lyrics panels. Transport buttons act
 * through the controller, while repeat and shuffle toggle MusicLibrary state directly.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.PlaybackControlView
import com.lauzy.freedom.library.LrcView

import java.net.URL

import mono.mobile.app.monomusic.adapter.rcadapter.PlaybackPlaylistAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnPlaybackPlaylistListener
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mvp.playbackmusic.PlaybackMusicEventModel
import mono.mobile.app.monomusic.mvp.playbackmusic.PlaybackMusicPresenter
import mono.mobile.app.monomusic.mvp.playbackmusic.PlaybackMusicPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.utility.LrcHelper
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaMediumTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class PlaybackMusicActivity : BaseActivity(), OnPlaybackPlaylistListener {

    /**
     * Runs once the browser has bound to MusicService. It subscribes to the root, then builds a
     * controller from the session token. The controller's current state and metadata are applied
     * before the callback is registered, so the screen matches playback even if no change event
     * ever arrives. setMediaController makes this controller what getMediaController returns
     * elsewhere in the activity; before that call, no controller is set on it.
     */
    private val mConnectionCallback : MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mMediaBrowser?.apply {
                val parentID = root
                subscribe(parentID, mSubscriptionCallback)
            }
            try {
                val mediaController = MediaControllerCompat(this@PlaybackMusicActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@PlaybackMusicActivity, mediaController)
            }
            catch (e: RemoteException) {
                // A RemoteException from creating the controller is rethrown unchecked, so it
                // propagates out of onConnected.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Forwards session events to the same update methods. A destroyed session is treated as a null
     * state, which updatePlaybackState shows as the play icon and which stops the lyrics loop.
     */
    private val mMediaControllerCallback : MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            updatePlaybackState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            updateMetadata(metadata)
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            updatePlaybackState(null)
        }
    }

    /**
     * The root's children go to onMediaLoaded, which also binds the player view to the service's
     * player.
     */
    private val mSubscriptionCallback : MediaBrowserCompat.SubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }
    }

    /**
     * Toggles playback. A null state counts as STATE_NONE, so PAUSED, STOPPED or no state at all
     * leads to play, and any other state leads to pause. If no metadata has arrived yet, the first
     * MusicLibrary item is loaded and shown before playFromMediaId is called, so a first tap on a
     * fresh screen plays getMediaItems()[0].
     */
    private val mPlaybackButtonListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            val stateObj = mCurrentState
            val state = if (stateObj == null) PlaybackStateCompat.STATE_NONE else stateObj.state
            if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED || state == PlaybackStateCompat.STATE_NONE) {
                if (mCurrentMetadata == null) {
                    mCurrentMetadata = MusicLibrary.getMetadata(this@PlaybackMusicActivity, MusicLibrary.getMediaItems()[0].mediaId)
                    updateMetadata(mCurrentMetadata)
                }
                val controller : MediaControllerCompat? = MediaControllerCompat.getMediaController(this@PlaybackMusicActivity)
                controller?.transportControls?.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)

            }
            else {
                val controller = MediaControllerCompat.getMediaController(this@PlaybackMusicActivity)
                controller.transportControls.pause()
            }
        }
    }

    private lateinit var application: BaseApplication
    private lateinit var presenter : PlaybackMusicPresenter
    private lateinit var eventViewModel : PlaybackMusicEventModel
    private var singleModel : SingleDataModel? = null
    private lateinit var adapter: PlaybackPlaylistAdapter
    /**
     * Media id of the last metadata whose details were queried; updateMetadata compares against it
     * so a query is sent only when the track actually changes.
     */
    private var currentMediaId : String = ""
    /**
     * Re-read from MusicService.mPlayback at every update rather than held once, so the player
     * view follows whatever playback object the service currently has.
     */
    var playerManager: MusicManager? = null

    /**
     * Latest state and metadata from the controller; every adapter.setFeed call passes both so the
     * list can reflect the current item and state.
     */
    private var mCurrentState: PlaybackStateCompat? = null
    private var mCurrentMetadata : MediaMetadataCompat? = null
    private var mMediaBrowser: MediaBrowserCompat? = null

    /**
     * Created in onCreate. The runnable reposts itself, is posted when a playing-type state
     * arrives, and is removed on pause, stop or destroy.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    override fun onInitialLayout(): Int {
        return R.layout.activity_playback_music
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    /**
     * Wires every control on the screen. Prev and next ask MusicLibrary for the neighbour of the
     * player's current media id and play it through the controller. The more-option and lyrics
     * overlays close when tapped anywhere on themselves.
     */
    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle("").setFullScreen().setHomeAsUpIcon(R.drawable.ic_home_as_up_down).homeAsUp()
        adapter = PlaybackPlaylistAdapter(applicationContext, this)
        findViewById<RecyclerView>(R.id.playback_playlist_list).adapter = adapter
        findViewById<RecyclerView>(R.id.playback_playlist_list).layoutManager = LinearLayoutManager(this)

        findViewById<ImageView>(R.id.playback_play).isEnabled = true
        findViewById<ImageView>(R.id.playback_play).setOnClickListener(mPlaybackButtonListener)

        findViewById<ImageView>(R.id.playback_prev).setColorFilter(ContextCompat.getColor(applicationContext, android.R.color.white))
        findViewById<ImageView>(R.id.playback_prev).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onMediaItemSelected(MusicLibrary.getPreviousSong(playerManager?.currentMediaId))
            }
        })

        findViewById<ImageView>(R.id.playback_next).setColorFilter(ContextCompat.getColor(applicationContext, android.R.color.white))
        findViewById<ImageView>(R.id.playback_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onMediaItemSelected(MusicLibrary.getNextSong(playerManager?.currentMediaId))
            }
        })

        findViewById<ConstraintLayout>(R.id.layout_pop_up_more_option).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) { v.visibility = View.GONE }
        })

        findViewById<ConstraintLayout>(R.id.layout_pop_up_lyrics).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) { v.visibility = View.GONE }
        })

        findViewById<ConstraintLayout>(R.id.option_menu_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })

        // The repeat icon reflects MusicLibrary.isRepeatable() at bind time and again after each
        // toggle.
        findViewById<ImageView>(R.id.playback_repeatable).setImageResource(if (MusicLibrary.isRepeatable()) R.drawable.ic_controller_playback_repeatable else R.drawable.ic_controller_playback_repeat_once)
        findViewById<ImageView>(R.id.playback_repeatable).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MusicLibrary.setRepeatable()
                findViewById<ImageView>(R.id.playback_repeatable).setImageResource(if (MusicLibrary.isRepeatable()) R.drawable.ic_controller_playback_repeatable else R.drawable.ic_controller_playback_repeat_once)
            }
        })

        // Shuffle is shown by alpha: 1 when on, 0.3 when off.
        findViewById<ImageView>(R.id.playback_shuffle).alpha = if (MusicLibrary.isShuffle()) 1F else .3F
        findViewById<ImageView>(R.id.playback_shuffle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Turning shuffle on reorders the playlist with randomPlayList; turning it off
                // only dims the icon. The adapter is then refreshed so an open playlist shows the
                // new order.
                MusicLibrary.setShuffle()
                if (MusicLibrary.isShuffle()) {
                    MusicLibrary.randomPlayList()
                    findViewById<ImageView>(R.id.playback_shuffle).alpha = 1F
                }
                else findViewById<ImageView>(R.id.playback_shuffle).alpha = .3F

                adapter.setFeed(
                    MusicLibrary.getMediaItems(),
                    mCurrentState,
                    mCurrentMetadata)
            }
        })

        findViewById<ImageView>(R.id.playback_playlist).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<ConstraintLayout>(R.id.layout_pop_up_playlist).visibility = View.VISIBLE
                adapter.setFeed(
                    MusicLibrary.getMediaItems(),
                    mCurrentState,
                    mCurrentMetadata)
            }
        })

        // An empty listener makes the playlist overlay clickable, so taps on it are consumed
        // instead of reaching views beneath; unlike the other overlays, it closes only through its
        // close button, a row tap or back.
        findViewById<ConstraintLayout>(R.id.layout_pop_up_playlist).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) { /* Do Nothing. */ }
        })

        findViewById<ImageView>(R.id.playback_playlist_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) { findViewById<ConstraintLayout>(R.id.layout_pop_up_playlist).visibility = View.GONE  }
        })

        // Text the lyrics view shows when it has no timed lines.
        findViewById<LrcView>(R.id.playback_lrc_view).setEmptyContent(resources.getString(R.string.alert_no_subtitle))
    }

    override fun onInitialSnackBar(): View = findViewById<ConstraintLayout>(R.id.container) as View

    /**
     * Retrying re-sends the detail query for the media id of the current metadata.
     */
    override fun onRetryClick() {
        query(mCurrentMetadata?.description?.mediaId!!)
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = PlaybackMusicPresenterImpl(this)
    }

    /**
     * A successful result is stored and rendered. An error shows a connection alert whose confirm
     * button dismisses the dialog and finishes the activity.
     */
    override fun onSetupEventModel() {
        super.onSetupEventModel()
        eventViewModel = ViewModelProviders.of(this).get(PlaybackMusicEventModel::class.java)
        eventViewModel.setupPlaybackMusicEvent.observe(this, Observer {
            singleModel = it
            setupPlaybackMusicDetail(singleModel)
        })

        eventViewModel.setupErrorEvent.observe(this, Observer {
            alert(resources.getString(R.string.alert_error_connection), object : BaseActivity.OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            })
        })
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        // Screen name is the configured platform prefix followed by ":Single".
        mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":Single", null)
    }

    /**
     * Closes the playlist overlay before asking the controller to play the tapped item.
     */
    override fun onPlaybackPlaylistClickListener(mediaId: String?) {
        findViewById<ConstraintLayout>(R.id.layout_pop_up_playlist).visibility = View.GONE
        onMediaItemSelected(mediaId)
    }

    /**
     * Unlike the other refreshes, this feeds the adapter the subscription's children rather than
     * MusicLibrary's list.
     */
    private fun onMediaLoaded(media: MutableList<MediaBrowserCompat.MediaItem>) {
        playerManager = MusicService.mPlayback
        findViewById<PlaybackControlView>(R.id.player_view).player = playerManager?.player
        adapter.setFeed(media, mCurrentState, mCurrentMetadata)
    }

    /**
     * Safe calls skip the request when no controller has been set yet, for example before
     * onConnected.
     */
    private fun onMediaItemSelected(mediaId: String?) {
        MediaControllerCompat.getMediaController(this)?.transportControls?.playFromMediaId(mediaId, null)
    }

    /**
     * Null metadata only clears the stored value. Non-null metadata triggers a query when its id
     * differs from currentMediaId, closes the more-option and lyrics overlays on every update,
     * refreshes the list and rebinds the player view.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        if (metadata != null) {
            if (currentMediaId != metadata.description.mediaId)
                query(metadata.description.mediaId!!)

            currentMediaId = metadata.description.mediaId!!

            findViewById<ConstraintLayout>(R.id.layout_pop_up_more_option).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_pop_up_lyrics).visibility = View.GONE

            adapter.setFeed(
                MusicLibrary.getMediaItems(),
                mCurrentState,
                mCurrentMetadata)

            playerManager = MusicService.mPlayback
            findViewById<PlaybackControlView>(R.id.player_view).player = playerManager?.player
        }
    }

    /**
     * Anything non-null that is neither PAUSED nor STOPPED is treated as playing, so a non-null
     * STATE_NONE or buffering state shows the pause icon and starts the lyrics loop. A null state
     * takes the else branch.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        if (state != null && state.state != PlaybackStateCompat.STATE_PAUSED && state.state != PlaybackStateCompat.STATE_STOPPED) {
            playerManager = MusicService.mPlayback
            findViewById<PlaybackControlView>(R.id.player_view).player = playerManager?.player
            findViewById<ImageView>(R.id.playback_play)
                .setImageDrawable(ContextCompat.getDrawable(
                    this@PlaybackMusicActivity,
                    R.drawable.ic_controller_playback_pause))
            handler?.post(runnable)
        }
        else {
            findViewById<ImageView>(R.id.playback_play)
                .setImageDrawable(ContextCompat.getDrawable(this@PlaybackMusicActivity,
                    R.drawable.ic_controller_playback_play))
            handler?.removeCallbacks(runnable)
        }

        adapter.setFeed(
            MusicLibrary.getMediaItems(),
            mCurrentState,
            mCurrentMetadata)
    }

    /**
     * connect() only starts binding to the service; results arrive later through
     * mConnectionCallback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMediaBrowser = MediaBrowserCompat(this, ComponentName(this, MusicService::class.java), mConnectionCallback, null)
        mMediaBrowser!!.connect()
        handler = Handler()
        // Keeps the lyrics view in step with the playback position
        runnable = Runnable {
            val currentPosition = playerManager?.currentPosition!!.toLong()
            findViewById<LrcView>(R.id.playback_lrc_view).updateTime(currentPosition)
            // Reposting every 100 ms moves the lyrics view about ten times a second while playback
            // runs.
            handler?.postDelayed(runnable, 100)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_more, menu)
        return true
    }

    /**
     * Home goes through onBackPressed, so an open overlay closes before the activity does. The
     * more item opens the options overlay.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when {
            item!!.itemId == android.R.id.home -> onBackPressed()
            item.itemId == R.id.action_menu_more -> findViewById<ConstraintLayout>(R.id.layout_pop_up_more_option).visibility = View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For example, a media id "track_42" splits into ["track", "42"] and "42" is sent to the
     * presenter with the application.
     */
    private fun query(single_id: String) {
        // The single id is the second underscore-separated part of the media id
        val tokens = single_id.split("_")
        presenter.onQeury(application, tokens[1])
    }

    /**
     * Null data is ignored. Every listener set here captures this data, so each new result
     * replaces them with handlers for the latest track.
     */
    private fun setupPlaybackMusicDetail(data : SingleDataModel?) {
        if (data != null) {
            // The same thumbnail, cached on disk with all strategies, is loaded into both the main
            // cover and the options overlay cover.
            GlideApp.with(this@PlaybackMusicActivity)
                .load(data.thumbnail)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.playback_cover))
            findViewById<HelvethaicaMediumTextView>(R.id.playback_song_name).text = data.single_name
            findViewById<HelvethaicaLightTextView>(R.id.playback_artist_name).text = data.artist?.artist_name

            GlideApp.with(this@PlaybackMusicActivity)
                .load(data.thumbnail)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.more_option_cover))
            findViewById<HelvethaicaMediumTextView>(R.id.more_option_song_name).text = data.single_name
            findViewById<HelvethaicaTextView>(R.id.more_option_artist_name).text = data.artist?.artist_name

            findViewById<HelvethaicaMediumTextView>(R.id.lyrics_song_name).text = data.single_name
            findViewById<HelvethaicaTextView>(R.id.lyrics_artist_name).text = data.artist?.artist_name

            findViewById<LinearLayout>(R.id.playback_full_lyrics).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    findViewById<ConstraintLayout>(R.id.layout_pop_up_lyrics).visibility = View.VISIBLE
                    // Null lyrics text is shown as an empty string.
                    findViewById<HelvethaicaTextView>(R.id.lyrics_song_lyric).text = Html.fromHtml(data.lyrics_music ?: "")
                }
            })

            findViewById<ConstraintLayout>(R.id.option_menu_lyrics).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    findViewById<ConstraintLayout>(R.id.layout_pop_up_lyrics).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.layout_pop_up_more_option).visibility = View.GONE
                    findViewById<HelvethaicaTextView>(R.id.lyrics_song_lyric).text = Html.fromHtml(data.lyrics_music ?: "")
                }
            })

            // The music video option is hidden whenever details are shown.
            findViewById<ConstraintLayout>(R.id.option_menu_music_video).visibility = View.GONE

            findViewById<ConstraintLayout>(R.id.option_menu_artist).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    startActivity(ArtistDetailActivity.newIntent(applicationContext, data.artist?.id))
                }
            })



            // The lyric file is read off the main thread, and view changes are posted back with
            // runOnUiThread. A non-empty lyric_url shows the parsed timed lyrics and hides the
            // plain-text container. A null or empty URL hides the timed view, resets it to the
            // no-subtitle message and shows the HTML lyrics instead. If opening or parsing fails,
            // the views stay as they were.
            Thread(Runnable {
                val lyricURL = data.lyric_url
                if (lyricURL != null && lyricURL != "") {
                    try {
                        val url = URL(lyricURL)
                        val stream = url.openStream()
                        val parsedLrcs = LrcHelper.parseInputStream(stream)
                        runOnUiThread {
                            findViewById<LrcView>(R.id.playback_lrc_view).visibility = View.VISIBLE
                            findViewById<ScrollView>(R.id.playback_lyrics_container).visibility = View.GONE
                            findViewById<LrcView>(R.id.playback_lrc_view).setLrcData(parsedLrcs)
                            // Turns off the lyrics view's position indicator.
                            findViewById<LrcView>(R.id.playback_lrc_view).setEnableShowIndicator(false)
                        }
                    }
                    catch (e: Exception) {
                    }
                }
                else {
                    runOnUiThread {
                        findViewById<LrcView>(R.id.playback_lrc_view).visibility = View.GONE
                        findViewById<ScrollView>(R.id.playback_lyrics_container).visibility = View.VISIBLE
                        findViewById<LrcView>(R.id.playback_lrc_view).resetView(resources.getString(R.string.alert_no_subtitle))
                        findViewById<HelvethaicaTextView>(R.id.playback_lyrics).text = Html.fromHtml(data.lyrics_music ?: "")

                    }
                }
            }).start()

            // With more than one library item the overlay is titled as a playlist; with one or
            // none it reads as now playing.
            findViewById<HelvethaicaMediumTextView>(R.id.playback_playlist_title).text = if (MusicLibrary.getMediaItems().size > 1) resources.getString(R.string.label_playlist) else resources.getString(R.string.label_now_playing)

            adapter.setFeed(
                MusicLibrary.getMediaItems(),
                mCurrentState,
                mCurrentMetadata)
        }
    }

    /**
     * Unregisters the controller callback and releases the browser. Removing the runnable stops
     * the lyrics loop from reposting after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        MediaControllerCompat.getMediaController(this)?.unregisterCallback(mMediaControllerCallback)

        // Unsubscribing is done only while the browser is still connected; disconnecting is always done.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
        }
        mMediaBrowser?.disconnect()

        handler?.removeCallbacks(runnable)
    }

    /**
     * If any overlay is open, back closes all three and the activity stays. Only when none is
     * visible does back leave the screen.
     */
    override fun onBackPressed()
    {
        if (findViewById<ConstraintLayout>(R.id.layout_pop_up_more_option).visibility == View.VISIBLE
            || findViewById<ConstraintLayout>(R.id.layout_pop_up_lyrics).visibility == View.VISIBLE
            || findViewById<ConstraintLayout>(R.id.layout_pop_up_playlist).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.layout_pop_up_more_option).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_pop_up_lyrics).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_pop_up_playlist).visibility = View.GONE
        }
        else super.onBackPressed()
    }

    companion object {
        private val TAG : String = PlaybackMusicActivity::class.java.simpleName
        private const val KEY_ID = "_id"

        /**
         * Builds the launch intent, with the single id stored under the KEY_ID extra.
         */
        fun newIntent(context: Context?, single_id: String?) : Intent {
            val intent = Intent(context, PlaybackMusicActivity::class.java)
            intent.putExtra(KEY_ID, single_id)
            return intent
        }
    }
}
