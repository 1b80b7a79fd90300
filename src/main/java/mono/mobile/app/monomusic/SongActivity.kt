/*
 * Shows a playlist's songs, taken from an intent extra, in a list, with a mini player bar driven
 * by a MediaBrowserCompat connection to MusicService. onCreate starts the connection, and
 * onConnected builds a MediaControllerCompat, pushes its current state and metadata into the bar,
 * and registers callbacks that keep the bar updated. Tapping a song rebuilds MusicLibrary's
 * metadata from the whole adapter feed, plays the chosen id through the controller and opens
 * PlaybackMusicActivity. A Handler runnable polls MusicService.mPlayback each second for the seek
 * bar; metadata updates start it, and pause, stop and destroy cancel it.
 */
package mono.mobile.app.monomusic

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.view.View

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_song.*

import mono.mobile.app.monomusic.adapter.rcadapter.PlayListsSongAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnMoreSingleListener
import mono.mobile.app.monomusic.listener.OnSingleListener
import mono.mobile.app.monomusic.model.playlist.PlaylistDataModel
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.Config

import org.parceler.Parcels

class SongActivity : BaseActivity(), OnSingleListener, OnMoreSingleListener {

    /**
     * Created in onBindView, so setupPlaylistData and onSingleClicked must not run before it.
     */
    private lateinit var adapter: PlayListsSongAdapter

    private var playlistData: PlaylistDataModel? = null

    override fun onInitialIntentExtras(intent: Intent) {
        // Reverses the Parcels.wrap done in newIntent under the same KEY_DATA key.
        playlistData = Parcels.unwrap<PlaylistDataModel>(intent.getParcelableExtra<Parcelable>(KEY_DATA))
    }

    override fun onInitialLayout(): Int = R.layout.activity_song

    override fun onBindView(savedInstanceState: Bundle?) {

        setToolbarTitle(resources.getString(R.string.toolbar_song))
                .setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        // The activity is passed twice, as the single-tap and the more-tap listener.
        adapter = PlayListsSongAdapter(this, this)
        song_list.adapter = adapter
        song_list.layoutManager = GridLayoutManager(this, 1)
        song_list.isFocusableInTouchMode = false

        // The bar stays hidden until updatePlaybackState receives a non-null state.
        playback_container.visibility = View.GONE
        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable
        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        playback_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the full player for the current track; the id is null if no metadata has
                // arrived yet.
                startActivity(PlaybackMusicActivity.newIntent(this@SongActivity.applicationContext,
                        mCurrentMetadata?.description?.mediaId))
            }
        })

        playback_seekbar.setPadding(0, 0, 0, 0);
        // Consume all touches so the seek bar only shows progress and can't be dragged
        playback_seekbar.setOnTouchListener (View.OnTouchListener { _, _ -> true })

    }

    override fun onInitialSnackBar(): View = container

    /**
     * Rebuilds the list from the extra already unwrapped; it does nothing when that extra was
     * null.
     */
    override fun onRetryClick() {
        setupPlaylistData(playlistData)
    }

    override fun onSingleClicked(position: Int, mediaId: String) {
        // The library is cleared and refilled from every feed row, so the queue always mirrors the
        // whole shown list and not just the tapped song.
        MusicLibrary.clearMediaMetadataCompat()

        var i = 0
        while (i < adapter.getFeed().size) {
            val music = adapter.getFeed().get(i).musics

            // The id joins the formatted row index and the feed id with '_', for example "<index 3
            // formatted>_42" for row 3 with id 42.
            val id = DecimalFormat(Config.FORMAT_POSITION).format(i) + '_' + adapter.getFeed().get(i).id
            // Any row missing a name, artist or thumbnail throws here, before anything is played.
            val title = adapter.getFeed().get(i).single_name!!
            val artist = adapter.getFeed().get(i).artist?.artist_name!!
            val duration = adapter.getFeed().get(i).duration?.toLong() ?: 0L
            // The hd link is preferred, then medium; with neither, the url is empty.
            val url = music?.hd ?: music?.medium ?: ""
            val art = adapter.getFeed().get(i).thumbnail!!

            MusicLibrary.createMediaMetadataCompat(id, title, artist, "", "", duration, url, art, "", "")

            ++i
        }

        // The tapped id is mapped to a position in the item list rebuilt just above.
        onMediaItemSelected(MusicLibrary.getMediaItems()[MusicLibrary.getRealPosition(mediaId)])

    }

    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            // Null until onConnected sets the controller, so a tap before the service connects
            // is ignored here.
            val controller = MediaControllerCompat.getMediaController(this) ?: return

            controller.transportControls.playFromMediaId(item.mediaId, null)
            startActivity(PlaybackMusicActivity.newIntent(this.applicationContext, item.description.mediaId))
        }
    }

    /**
     * Cached copies that updateMetadata and updatePlaybackState refresh and the play/pause button
     * reads.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null
    private var mCurrentState: PlaybackStateCompat? = null

    private val mPlaybackButtonListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // A missing state becomes 0, which is STATE_NONE, so a tap before any state arrives
            // takes the play branch.
            val state = if (mCurrentState == null) 0 else mCurrentState!!.state
            if (state == PlaybackStateCompat.STATE_PAUSED ||
                    state == PlaybackStateCompat.STATE_STOPPED ||
                    state == PlaybackStateCompat.STATE_NONE) {

                // With no current track, playback starts from the first library item, so the
                // library must hold at least one item.
                if (mCurrentMetadata == null) {

                    mCurrentMetadata = MusicLibrary.getMetadata(this@SongActivity,
                            MusicLibrary.getMediaItems()[0].mediaId)
                    updateMetadata(mCurrentMetadata)

                }

                val controller = MediaControllerCompat.getMediaController(this@SongActivity)
                controller.transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)

            } else {

                // Every other state, such as playing or buffering, is treated as a request to
                // pause.
                val controller = MediaControllerCompat.getMediaController(this@SongActivity)
                controller.transportControls.pause()

            }
        }
    }

    private var mMediaBrowser: MediaBrowserCompat? = null

    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler()
        runnable = object : Runnable {
            override fun run() {
                // Reads the player set in updateMetadata and then posts itself again, so it
                // repeats every second until removeCallbacks.
                playback_seekbar.max = playerManager?.duration!!.toInt()
                playback_seekbar.progress = playerManager?.currentPosition!!.toInt()
                handler?.postDelayed(runnable, 1000)
            }
        }

        // Connecting is asynchronous; the controller exists only after
        // mConnectionCallback.onConnected runs.
        mMediaBrowser = MediaBrowserCompat(this,
                ComponentName(this, MusicService::class.java),
                mConnectionCallback,
                null)

        mMediaBrowser!!.connect()

        // Fills the list right away from the intent extra, without waiting for the service.
        setupPlaylistData(playlistData)
    }

    var handler : Handler? = null
    var runnable : Runnable? = null
    var playerManager : MusicManager? = null

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item!!.itemId
        if (id == android.R.id.home) {
            // Home acts like back, and the item is still passed to super afterwards.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupPlaylistData(data: PlaylistDataModel?) {
        if (data != null) {
            // The header shows the song count, and the adapter gets the singles list as its feed.
            song_total.text = "เพลง (${data.singles!!.size})"
            adapter.setFeed(data.singles!!)
        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {

    }

    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata

        if (metadata != null) {

            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle

            GlideApp.with(this)
                    .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into(playback_cover)

            // Removing before posting keeps at most one polling loop pending when metadata arrives
            // repeatedly.
            playerManager = MusicService.mPlayback
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)
        }

    }

    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state

        // Any known state other than paused or stopped counts as active and shows mPlayDrawable.
        if (state != null && state.state != PlaybackStateCompat.STATE_PAUSED &&
                state.state != PlaybackStateCompat.STATE_STOPPED) {

            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        } else {

            // A null, paused or stopped state stops the seek bar polling.
            handler?.removeCallbacks(runnable)

            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        }

        // The bar hides only for a null state, which onSessionDestroyed sends.
        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {

            if (mMediaBrowser != null) {
                // Subscribes to the browser root; the loaded children go to onMediaLoaded.
                mMediaBrowser!!.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)
            }

            try {
                val mediaController = MediaControllerCompat(this@SongActivity,
                        mMediaBrowser!!.sessionToken)

                // The current state and metadata are pushed before the callback is registered, so
                // the bar is correct without waiting for a change.
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)

                mediaController.registerCallback(mMediaControllerCallback)

                // Stores the controller on the activity so getMediaController finds it in the
                // click handlers and in onDestroy.
                MediaControllerCompat.setMediaController(this@SongActivity, mediaController)
            } catch (e: RemoteException) {
                // RemoteException is checked in Java, so it is rethrown unchecked.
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
            // A destroyed session is shown as no state at all.
            updatePlaybackState(null)
        }
    }

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels polling first so the runnable never touches views after destruction.
        handler?.removeCallbacks(runnable)

        val controller = MediaControllerCompat.getMediaController(this)
        controller?.unregisterCallback(mMediaControllerCallback)

        // Unsubscribing is only done while the browser is still connected; disconnecting also
        // cancels a pending connection.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
        }
        mMediaBrowser?.disconnect()

    }

    override fun onMoreClicked(mediaId: String) {

    }

    companion object {
        private const val KEY_DATA = "_data"

        /**
         * Builds the launch intent; a null playlist is wrapped too and leaves the list empty on
         * arrival.
         */
        fun newIntent(context: Context?, data: PlaylistDataModel?): Intent = Intent(context, SongActivity::class.java)
                .apply {
                    putExtra(KEY_DATA, Parcels.wrap(data))
                }
    }

}
