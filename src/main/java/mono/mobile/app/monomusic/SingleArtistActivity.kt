/*
 * Shows an artist's singles, passed in through the launching intent, together with a mini player
 * bar linked to MusicService. onCreate connects a MediaBrowserCompat to the service. Once
 * connected, a MediaControllerCompat is attached to the activity, and its callbacks feed
 * updateMetadata and updatePlaybackState, which set the bar's texts, cover, play/pause icon and a
 * seek bar refreshed by handler and runnable. Tapping a single rebuilds MusicLibrary from the
 * whole adapter feed and plays the chosen entry. Tapping "more" asks the presenter for details,
 * which come back through SingleArtistEventModel and fill a pop-up that can switch to a lyrics
 * view.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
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
import android.text.Html
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_single_artist.*

import mono.mobile.app.monomusic.adapter.rcadapter.SingleArtistAllAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnMoreSingleListener
import mono.mobile.app.monomusic.listener.OnSingleListener
import mono.mobile.app.monomusic.model.single.SingleArtistModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mvp.artist.SingleArtistEventModel
import mono.mobile.app.monomusic.mvp.artist.SingleArtistPresenter
import mono.mobile.app.monomusic.mvp.artist.SingleArtistPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config

import org.parceler.Parcels

/**
 * The activity passes itself to SingleArtistAllAdapter as both listeners, so row taps arrive in
 * onSingleClicked and onMoreClicked.
 */
class SingleArtistActivity : BaseActivity(),
    OnSingleListener,
    OnMoreSingleListener {

    private lateinit var application: BaseApplication

    private lateinit var presenter: SingleArtistPresenter
    private lateinit var eventViewModel: SingleArtistEventModel
    private lateinit var adapter: SingleArtistAllAdapter

    /**
     * Set from MusicService.mPlayback each time non-null metadata arrives; the runnable reads
     * duration and position from it.
     */
    var playerManager: MusicManager? = null
    /**
     * Both are created in onCreate. Before that, every handler?. call here does nothing.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null

    /**
     * The latest values from the media controller; the play/pause listener decides from these and
     * the bar's tap target reads the media id.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null
    private var mCurrentState: PlaybackStateCompat? = null
    private var mMediaBrowser: MediaBrowserCompat? = null

    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    private var singleModel: SingleArtistModel? = null
    private var moreDetailModel: SingleDataModel? = null

    override fun onInitialLayout(): Int {
        return R.layout.activity_single_artist
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        // The key matches the extra written by newIntent; setupPlaylistData later reads
        // singleModel.
        singleModel = Parcels.unwrap<SingleArtistModel>(intent.getParcelableExtra<Parcelable>(KEY_DATA))
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(resources.getString(R.string.toolbar_song))
            .setFullScreen()
            .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
            .homeAsUp()

        adapter = SingleArtistAllAdapter(this, this)
        song_list.adapter = adapter
        // A span count of 1 lays the singles out as one column.
        song_list.layoutManager = GridLayoutManager(this, 1)
        song_list.isFocusableInTouchMode = false

        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        // Opens the full player for the current media id, which is null until metadata has
        // arrived.
        playback_container.setOnClickListener {
            startActivity(
                PlaybackMusicActivity.newIntent(
                    applicationContext,
                    mCurrentMetadata?.description?.mediaId
                )
            )
        }

        playback_seekbar.setPadding(0, 0, 0, 0)
        // The listener returns true and consumes every touch, so the seek bar only shows progress
        // and cannot be dragged.
        playback_seekbar.setOnTouchListener { _, _ -> true }

        // Tapping either pop-up's own area hides it; onBackPressed closes them too.
        layout_pop_up_single_detail.setOnClickListener { it.visibility = View.GONE }
        layout_pop_up_single_detail_lyrics.setOnClickListener { it.visibility = View.GONE }
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = SingleArtistPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()
        eventViewModel = ViewModelProviders.of(this).get(SingleArtistEventModel::class.java)

        // Each detail result from the presenter is kept in moreDetailModel and shown at once in
        // the pop-up.
        eventViewModel.setupMoreDetailEvent.observe(this, Observer {
            moreDetailModel = it
            setupMoreDetail(moreDetailModel)
        })

        eventViewModel.setupErrorMoreDetailEvent.observe(this, Observer {
        })
    }

    override fun onInitialSnackBar(): View {
        return container
    }

    override fun onRetryClick() {
        // Retrying only reapplies the model from the intent; nothing is fetched again.
        setupPlaylistData(singleModel)
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(
            this,
            "${Config.TRACKING_PLATFORM}:SingleArtistList", null
        )
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    /**
     * Clears the library, then adds one metadata entry for every feed row, so the play queue is
     * the artist's whole list and not only the tapped single. Each media id is the row index
     * formatted with Config.FORMAT_POSITION, then "_", then the single's id; for example, index 3
     * and id 57 give the formatted 3 followed by "_57". The !! on name, artist name and thumbnail
     * throw if a row lacks any of them. The audio source prefers hd, then medium, then an empty
     * string.
     */
    override fun onSingleClicked(position: Int, mediaId: String) {
        MusicLibrary.clearMediaMetadataCompat()

        for (i in 0 until adapter.feed.size) {
            val musics = adapter.feed[i].musics

            MusicLibrary.createMediaMetadataCompat(
                mediaId = "${DecimalFormat(Config.FORMAT_POSITION).format(i)}_${adapter.feed[i].id}",
                title = adapter.feed[i].single_name!!,
                artist = adapter.feed[i].artist?.artist_name!!,
                album = "",
                genre = "",
                duration = adapter.feed[i].duration?.toLong() ?: 0,
                musicResId = musics?.hd ?: musics?.medium ?: "",
                albumArtResId = adapter.feed[i].thumbnail!!,
                albumArtResName = "",
                playlistId = ""
            )
        }

        // getRealPosition turns the tapped media id into an index in the rebuilt item list.
        onMediaItemSelected(MusicLibrary.getMediaItems()[MusicLibrary.getRealPosition(mediaId)])
    }

    /**
     * Only starts the query; the result arrives later through setupMoreDetailEvent.
     */
    override fun onMoreClicked(mediaId: String) {
        query(mediaId)
    }

    /**
     * Subscribes to the browser root and builds a controller from the session token. The current
     * state and metadata are applied before the callback is registered, so the bar also reflects
     * playback that was already running when the activity opened. A RemoteException is rethrown
     * unchecked.
     */
    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mMediaBrowser?.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)

            try {
                val mediaController =
                    MediaControllerCompat(this@SingleArtistActivity, mMediaBrowser!!.sessionToken)

                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)

                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(
                    this@SingleArtistActivity,
                    mediaController
                )

            } catch (e: RemoteException) {
                throw RuntimeException(e)
            }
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
     * Routes controller events to the two update methods; a destroyed session is treated as null
     * state, which hides the bar.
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
     * Only playable items are handled. If no controller has been attached yet, the method returns
     * before playing and before opening PlaybackMusicActivity.
     */
    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            (MediaControllerCompat.getMediaController(this) ?: return)
                .transportControls
                .playFromMediaId(item.mediaId, null)

            startActivity(
                PlaybackMusicActivity.newIntent(
                    applicationContext,
                    item.description.mediaId
                )
            )
        }
    }

    /**
     * Null metadata is only stored; the texts and cover keep their last values.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata

        if (metadata != null) {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle

            // The cover is looked up in MusicLibrary by media id, not taken from the metadata.
            GlideApp.with(this)
                .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                .into(playback_cover)

            playerManager = MusicService.mPlayback

            // Removing before posting keeps one pending refresh, so repeated metadata changes do
            // not start parallel seek bar loops.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)
        }
    }

    /**
     * An unknown state counts as 0, the value of STATE_NONE. Paused, stopped or none starts
     * playback; any other state pauses.
     */
    private val mPlaybackButtonListener = View.OnClickListener {
        val state = mCurrentState?.state ?: 0

        if (state == PlaybackStateCompat.STATE_PAUSED ||
            state == PlaybackStateCompat.STATE_STOPPED ||
            state == PlaybackStateCompat.STATE_NONE) {
            // With nothing playing yet, the first library item is used. This needs
            // MusicLibrary.getMediaItems() to be non-empty.
            if (mCurrentMetadata == null) {
                mCurrentMetadata =
                    MusicLibrary.getMetadata(this@SingleArtistActivity, MusicLibrary.getMediaItems()[0].mediaId)

                updateMetadata(mCurrentMetadata)
            }

            MediaControllerCompat.getMediaController(this@SingleArtistActivity)
                .transportControls
                .playFromMediaId(mCurrentMetadata!!.description.mediaId, null)
        } else {
            MediaControllerCompat.getMediaController(this@SingleArtistActivity)
                .transportControls
                .pause()
        }
    }

    /**
     * Null, paused or stopped stops the seek bar loop and shows mPauseDrawable; every other state,
     * STATE_NONE included, shows mPlayDrawable. The bar is hidden only when the state is null.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state

        if (state == null ||
            state.state == PlaybackStateCompat.STATE_PAUSED ||
            state.state == PlaybackStateCompat.STATE_STOPPED) {

            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()

        } else {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        }

        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    /**
     * The handler and runnable are created before the browser connects, so the connection
     * callback's updateMetadata can already schedule refreshes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        handler = Handler()
        // Refreshes the seek bar from the player once a second
        runnable = object : Runnable {
            override fun run() {
                // Sets the seek bar's max to the player's duration, converted to Int, and its
                // progress to the current position.
                playback_seekbar.max = (playerManager?.duration ?: throw NullPointerException()).toInt()
                playback_seekbar.progress = playerManager?.currentPosition ?: throw NullPointerException()

                // Reposts itself, so the loop keeps going until removeCallbacks is called in
                // updatePlaybackState, updateMetadata or onDestroy.
                handler?.postDelayed(runnable, 1000)
            }
        }

        mMediaBrowser = MediaBrowserCompat(
            this,
            ComponentName(this, MusicService::class.java),
            mConnectionCallback,
            null
        )
        mMediaBrowser!!.connect()

        // Shows the singles only if onInitialIntentExtras has already stored singleModel.
        setupPlaylistData(singleModel)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home goes through onBackPressed, so an open pop-up is closed first; super's result is
        // still returned.
        if (item!!.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun query(single_id: String) {
        presenter.onQuery(application, single_id)
    }

    /**
     * Sets the count label to a fixed prefix followed by the number of singles in parentheses,
     * e.g. 12 singles give "(12)" after the prefix. It then hands the list to the adapter, whose
     * feed onSingleClicked later reads back.
     */
    private fun setupPlaylistData(data: SingleArtistModel?) {
        if (data != null) {
            song_total.text = "เพลง (${data.singleArtistData.size})"
            adapter.feed = data.singleArtistData
        }
    }

    /**
     * Shows the detail pop-up and hides option_menu_artist inside it. The lyrics option swaps the
     * detail pop-up for the lyrics pop-up. Html.fromHtml parses the lyrics markup, and null lyrics
     * become an empty string.
     */
    private fun setupMoreDetail(data: SingleDataModel?) {
        if (data != null) {
            layout_pop_up_single_detail.visibility = View.VISIBLE
            option_menu_artist.visibility = View.GONE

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

                lyrics_song_lyric.text = Html.fromHtml(data.lyrics_music ?: "")
            }
        }
    }

    /**
     * Teardown order: stop the seek bar loop, detach the controller callback, then unsubscribe and
     * disconnect the browser.
     */
    override fun onDestroy() {
        super.onDestroy()

        handler?.removeCallbacks(runnable)

        val mediaController = MediaControllerCompat.getMediaController(this)
        if (mediaController != null) {
            mediaController.unregisterCallback(mMediaControllerCallback)
        }

        if (mMediaBrowser != null) {
            // Unsubscribing happens only while connected. Disconnecting also cancels a connection
            // that is still pending.
            if (mMediaBrowser!!.isConnected()) {
                mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
            }

            mMediaBrowser!!.disconnect()
        }
    }

    /**
     * Back first closes whichever pop-up is open and only leaves the activity when neither is
     * visible.
     */
    override fun onBackPressed() {
        if (layout_pop_up_single_detail.visibility == View.VISIBLE ||
            layout_pop_up_single_detail_lyrics.visibility == View.VISIBLE) {
            layout_pop_up_single_detail.visibility = View.GONE
            layout_pop_up_single_detail_lyrics.visibility = View.GONE

        } else {
            super.onBackPressed()
        }
    }

    companion object {

        private const val KEY_DATA = "_data"

        fun newIntent(context: Context?, data: SingleArtistModel?): Intent {
            return Intent(context, SingleArtistActivity::class.java).apply {
                // The literal must stay equal to KEY_DATA, or onInitialIntentExtras will not find
                // the model.
                putExtra("_data", Parcels.wrap(data))
            }
        }
    }
}
