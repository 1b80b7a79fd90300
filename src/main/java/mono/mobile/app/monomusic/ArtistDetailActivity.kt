/*
 * Shows one artist's page (profile, singles, music videos and clips) and a small music player bar
 * that sits over it. onResume asks the presenter to load data for the artist id taken from the
 * intent extra, and the results come back as LiveData events on ArtistDetailEventModel, which fill
 * the views. In parallel, onCreate connects a MediaBrowserCompat to MusicService. Controller
 * callbacks keep mCurrentState and mCurrentMetadata current, and a Handler runnable refreshes the
 * seekbar once a second. Tapping a single rebuilds MusicLibrary from the singles list and plays
 * the chosen item; tapping a video or clip pauses playback first; onDestroy tears the media
 * connection down.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_artist_detail.*

import mono.mobile.app.monomusic.adapter.rcadapter.ArtistMusicVideoAdapter
import mono.mobile.app.monomusic.adapter.rcadapter.ArtistVideoAdapter
import mono.mobile.app.monomusic.adapter.rcadapter.SingleArtistAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnClipListener
import mono.mobile.app.monomusic.listener.OnMoreSingleListener
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.listener.OnSingleListener
import mono.mobile.app.monomusic.model.ArtistDetailModel
import mono.mobile.app.monomusic.model.artist.ResponseUserSetFavoriteArtistModel
import mono.mobile.app.monomusic.model.single.SingleDataModel
import mono.mobile.app.monomusic.mvp.artist.ArtistDetailEventModel
import mono.mobile.app.monomusic.mvp.artist.ArtistDetailPresenter
import mono.mobile.app.monomusic.mvp.artist.ArtistDetailPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.BlurTransformation

class ArtistDetailActivity : BaseActivity(), OnMusicVideoListener, OnClipListener, View.OnClickListener, OnSingleListener, OnMoreSingleListener {

    /**
     * On connect, subscribes to the browser root and builds a controller from the session token.
     * Current state and metadata are pushed into the bar before the callback is registered, so a
     * session that is already playing shows at once. Setting the controller on the activity is
     * what lets the other methods fetch it through getMediaController. A RemoteException is
     * rethrown unchecked.
     */
    private val mConnectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mMediaBrowser?.let { mMediaBrowser?.subscribe(it.root, mSubscriptionCallback) }
            try {
                val mediaController = MediaControllerCompat(this@ArtistDetailActivity, mMediaBrowser!!.sessionToken)
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@ArtistDetailActivity, mediaController)
            } catch (e: RemoteException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Filled from MusicService.mPlayback in updateMetadata and read by the seekbar runnable;
     * handler and runnable are created in onCreate.
     */
    var playerManager: MusicManager? = null
    var handler: Handler? = null
    var runnable: Runnable? = null

    /**
     * Forwards session changes to the bar; a destroyed session is treated as a null state, which
     * hides the bar.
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

    private var mMediaBrowser: MediaBrowserCompat? = null
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null
    /**
     * Last state and metadata seen from the controller; the play/pause, video and clip handlers
     * branch on these.
     */
    private var mCurrentState: PlaybackStateCompat? = null
    private var mCurrentMetadata: MediaMetadataCompat? = null

    private lateinit var eventViewModel: ArtistDetailEventModel
    private lateinit var application: BaseApplication

    private lateinit var artistVideoAdapter: ArtistVideoAdapter
    private lateinit var artistMusicVideoAdapter: ArtistMusicVideoAdapter
    private lateinit var playListsSongAdapter: SingleArtistAdapter

    private lateinit var presenter: ArtistDetailPresenter

    private var moreDetailModel: SingleDataModel? = null
    private var artistProfileModel: ArtistDetailModel? = null

    /**
     * Current follow status. A follow tap sends its inverse, and it changes only when a server
     * response or a profile load arrives.
     */
    private var isFavorite = false

    private val TAG = ArtistDetailActivity::class.java.simpleName

    /**
     * Artist id from the intent extra, used by query, follow and the links to the full music-video
     * and clip screens.
     */
    private var _id = ""

    override fun onInitialLayout(): Int {
        return R.layout.activity_artist_detail
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        _id = intent.getStringExtra(KEY_ID)
    }

    /**
     * Sets up three lists: singles in one column, music videos and clips in two columns each. The
     * player bar starts hidden until a playback state arrives.
     */
    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle("").setFullScreen().setHomeAsUpIcon(R.drawable.ic_home_as_up_left).homeAsUp()
        playListsSongAdapter = SingleArtistAdapter(this, this)
        (artist_song_preview_list as RecyclerView).adapter = playListsSongAdapter
        (artist_song_preview_list as RecyclerView).layoutManager = GridLayoutManager(this, 1)
        (artist_song_preview_list as RecyclerView).isFocusableInTouchMode = false

        artistMusicVideoAdapter = ArtistMusicVideoAdapter(this)
        (artist_music_video_list as RecyclerView).adapter = artistMusicVideoAdapter
        (artist_music_video_list as RecyclerView).layoutManager = GridLayoutManager(this, 2)
        (artist_music_video_list as RecyclerView).isFocusableInTouchMode = false

        artistVideoAdapter = ArtistVideoAdapter(this)
        (artist_video_list as RecyclerView).adapter = artistVideoAdapter
        (artist_video_list as RecyclerView).layoutManager = GridLayoutManager(this, 2)
        (artist_video_list as RecyclerView).isFocusableInTouchMode = false

        // Requests the opposite of isFavorite; the button label is not changed here but in
        // setupUserFollowArtist when the response comes back.
        artist_follow_button.setOnClickListener {
            if(isFavorite){
                follow(_id, false)
            }else{
                follow(_id, true)
            }

        }

        artist_song_total.setOnClickListener {
            // Passes the singles of the last loaded profile, which is null if the profile has not
            // arrived yet.
            startActivity(SingleArtistActivity.newIntent(applicationContext,artistProfileModel?.singleArtist))
        }

        playback_container.visibility = View.GONE

        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        playback_container.setOnClickListener {
            // Opens the full player on the current media id, which is null when no metadata has
            // been seen.
            startActivity(PlaybackMusicActivity.newIntent(applicationContext,mCurrentMetadata?.description?.mediaId))
        }

        // The seekbar only shows progress; touches are swallowed
        playback_seekbar.setPadding(0, 0, 0, 0)
        playback_seekbar.setOnTouchListener { _, _ -> true }

        // Each popup closes when tapped.
        layout_pop_up_single_detail.setOnClickListener {
            it.visibility = View.GONE
        }

        layout_pop_up_single_detail_lyrics.setOnClickListener {
            it.visibility = View.GONE
        }
    }

    override fun onInitialPresenter() {
        presenter = ArtistDetailPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        // Maps each presenter event to a view update or an alert. Unauthorized, set-favorite and
        // connection errors show an alert that only dismisses; artist-not-found closes the
        // activity once acknowledged.
        eventViewModel = ViewModelProviders.of(this).get(ArtistDetailEventModel::class.java)
        eventViewModel.setupArtistProfileEvent.observe(this, Observer {
        // Kept so the singles-total click can pass the same list on.
        artistProfileModel = it
        setupArtistProfile(artistProfileModel)
    })

    eventViewModel.setupMoreDetailEvent.observe(this, Observer {
        moreDetailModel = it
        setupMoreDetail(moreDetailModel)
    })

    eventViewModel.setupUserFollowArtistEvent.observe(this, Observer {
        setupUserFollowArtist(it)
    })

    eventViewModel.showAlertUnAuthorizedEvent.observe(this, Observer {
        setupError(resources.getString(R.string.alert_login))
    })

    eventViewModel.setupErrorMoreDetailEvent.observe(this, Observer {

    })

    eventViewModel.setupErrorSetFavoriteEvent.observe(this, Observer {
        setupError(resources.getString(R.string.alert_error_set_favorite_artist))
    })

    eventViewModel.setupErrorArtistEvent.observe(this, Observer {
        alert(resources.getString(R.string.alert_artist_not_found), object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }
        })
    })

    eventViewModel.setupErrorEvent.observe(this, Observer {
        setupError(resources.getString(R.string.alert_error_connection))
    })
}

/**
 * Snackbars are anchored to the root container.
 */
override fun onInitialSnackBar(): View {
    return container
}

override fun onRetryClick() {
    // Retry repeats the profile query for the same artist id.
    query(_id)
}

override fun onTrackFirebaseScreenName() {
    // Screen name is Config.TRACKING_PLATFORM followed by ":Artist".
    this.mFirebaseAnalytics.setCurrentScreen(this, Config.TRACKING_PLATFORM + ":Artist", null)
}

override fun onDestroyPresenter() {
    super.onDestroyPresenter()
    presenter.onDestroy()
}

/**
 * Pauses only when the state is something other than paused, stopped or none, for example playing
 * or buffering. With no state at all, nothing is paused; the video screen opens either way.
 */
override fun onMusicVideoClicked(music_video_id: String) {
    mCurrentState?.state?.let {
        if (it != PlaybackStateCompat.STATE_PAUSED
                && it != PlaybackStateCompat.STATE_STOPPED
                && it != PlaybackStateCompat.STATE_NONE) {
            MediaControllerCompat.getMediaController(this@ArtistDetailActivity).transportControls.pause()
        }
    }
    startActivity(MusicVideoDetailActivity.newIntent(applicationContext, music_video_id))
}

/**
 * Same pause rule as for music videos, then opens the clip screen.
 */
override fun onClipClicked(clip_id: String) {
    mCurrentState?.state?.let {
        if (it != PlaybackStateCompat.STATE_PAUSED
                && it != PlaybackStateCompat.STATE_STOPPED
                && it != PlaybackStateCompat.STATE_NONE) {
            MediaControllerCompat.getMediaController(this@ArtistDetailActivity).transportControls.pause()
        }
    }
    startActivity(ClipDetailActivity.newIntent(applicationContext, clip_id))
}

/**
 * Replaces the whole library with the current singles feed so the player queue matches the list.
 * Each id is the index formatted with Config.FORMAT_POSITION, then "_" and the single id, so ids
 * are unique even if a single repeats. Audio prefers hd, then medium, then an empty string, and a
 * missing duration becomes 0. A null name, artist name or thumbnail throws.
 */
override fun onSingleClicked(position: Int, mediaId: String) {
    MusicLibrary.clearMediaMetadataCompat()
        for (i in 0 until playListsSongAdapter.feed.size) {
            val media = playListsSongAdapter.feed[i].musics

            MusicLibrary.createMediaMetadataCompat(
                DecimalFormat(Config.FORMAT_POSITION).format(i.toLong()) + "_" + playListsSongAdapter.feed[i].id,
                playListsSongAdapter.feed[i].single_name!!,
                playListsSongAdapter.feed[i].artist?.artist_name!!,
                "",
                "",
                playListsSongAdapter.feed[i].duration?.toLong() ?: 0L,
                media?.hd ?: media?.medium ?: "",
                playListsSongAdapter.feed[i].thumbnail!!,
                "",
                ""
            )
        }

    // getRealPosition turns the clicked media id into an index into the list that was just rebuilt
    // above.
    val mediaItem = MusicLibrary.getMediaItems()[MusicLibrary.getRealPosition(mediaId)]
    onMediaItemSelected(mediaItem)
}

override fun onMoreClicked(mediaId: String) {
    queryMoreDetail(mediaId)
}

/**
 * Non-playable items are ignored. With no controller yet (browser not connected), it returns
 * before starting the player screen.
 */
private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
    if (item.isPlayable) {
        (MediaControllerCompat.getMediaController(this@ArtistDetailActivity) ?: return).transportControls
            .playFromMediaId(item.mediaId, null)
        startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
    }
}

override fun onClick(view: View?) {

}

    /**
     * Stores the metadata and fills the bar's title, artist and cover. Removing callbacks before
     * posting keeps at most one seekbar refresh pending. Null metadata is only stored; the bar
     * text and refresh loop are left as they were.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        metadata?.let {
            playback_song_name.text = it.description.title
            playback_artist.text = it.description.subtitle
            GlideApp.with(this).load(MusicLibrary.getAlbumRes(it.description.mediaId)).into(playback_cover)
            playerManager = MusicService.mPlayback
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)
        }
    }

    /**
     * Paused, stopped or null states stop the seekbar loop; other states leave it running, and it
     * is restarted only by updateMetadata. Only a null state hides the bar; for example
     * STATE_PAUSED keeps it visible.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        if (state == null
            || state.state == PlaybackStateCompat.STATE_PAUSED
            || state.state == PlaybackStateCompat.STATE_STOPPED) {
            handler?.removeCallbacks(runnable)
            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        } else {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        }
        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    private val mPlaybackButtonListener = View.OnClickListener {
        // A missing state falls back to 0, which equals STATE_NONE, so with no session yet the
        // play branch is taken; every other state pauses.
        if (mCurrentState?.state ?: 0 == PlaybackStateCompat.STATE_PAUSED
            || mCurrentState?.state ?: 0 == PlaybackStateCompat.STATE_STOPPED
            || mCurrentState?.state ?: 0 == PlaybackStateCompat.STATE_NONE) {
            // Nothing loaded yet: start from the first item of the library
            if(mCurrentMetadata == null){
                // With nothing loaded yet, the first library item is used; an empty library makes
                // this index lookup throw.
                mCurrentMetadata = MusicLibrary.getMetadata(this, MusicLibrary.getMediaItems()[0].mediaId)
                updateMetadata(mCurrentMetadata)
            }
            val mediaController = MediaControllerCompat.getMediaController(this@ArtistDetailActivity)
            mediaController.transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)
        } else {
            mCurrentState?.let {
                MediaControllerCompat.getMediaController(this@ArtistDetailActivity).transportControls.pause()
            }
        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {

    }

    private val mSubscriptionCallback: MediaBrowserCompat.SubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        // Loaded children are passed to onMediaLoaded.
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this@ArtistDetailActivity.onMediaLoaded(children)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Handler is bound to the main thread, so the runnable can touch views. The runnable
        // reposts itself every 1000 ms until removed, and throws if playerManager or its duration
        // is null. It is first posted from updateMetadata, after playerManager is set.
        handler = Handler()
        // Refreshes the seekbar once a second
        runnable = Runnable {
            playback_seekbar.max = playerManager?.duration?.toInt()!!
            playback_seekbar.progress = playerManager?.currentPosition!!
            handler?.postDelayed(runnable, 1000)
        }
        // Connecting here starts the media flow; mConnectionCallback takes over once the service
        // answers.
        mMediaBrowser = MediaBrowserCompat(this, ComponentName(this, MusicService::class.java),
            mConnectionCallback, null)
        mMediaBrowser?.connect()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            // Up arrow goes through onBackPressed, so open popups close before the activity does.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


/**
 * Presenter calls take the application as context; results arrive only through the event model.
 */
private fun query(artist_id: String) {
presenter.onQuery(application, artist_id)
}

private fun queryMoreDetail(single_id: String) {
presenter.onQueryMoreDetail(application, single_id)
}

private fun follow(artist_id: String, active: Boolean) {
presenter.onFollow(application, artist_id, active)
}

/**
 * The same thumbnail is loaded twice, blurred for the background and plain for the cover, both
 * with full disk caching. The description is HTML; API 24 and up use the flags overload with 0.
 * The profile link shows only when there is a description, and a null is_favorite counts as not
 * followed.
 */
private fun setupArtistProfile(data: ArtistDetailModel?) {
    data?.let {
        it.artistProfile?.let {
            GlideApp.with(this).load(it.thumbnail).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transform(BlurTransformation(this.applicationContext)).transition(DrawableTransitionOptions.withCrossFade()).into(artist_background)
            GlideApp.with(this).load(it.thumbnail).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade()).into(artist_cover)

            artist_name.text = it.artist_name
            if (it.description != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    artist_profile.text = Html.fromHtml(it.description, 0)
                } else {
                    artist_profile.text = Html.fromHtml(it.description)
                }

                artist_profile_more.setOnClickListener {
                    startActivity(ArtistProfileActivity.newIntent(applicationContext, data?.artistProfile))
                }
            } else {
                artist_profile_more.visibility = View.GONE
            }
            if(it.is_favorite != null && it.is_favorite == true){
                isFavorite = it.is_favorite!!
                artist_follow_button.text = resources.getString(R.string.followed)
            }else{
                isFavorite = false
                artist_follow_button.text = resources.getString(R.string.follow)
            }
        }

        // The singles count comes from the list size; above 4 the label gains "  >>". For example,
        // 6 singles give "(6)  >>" and 3 give "(3)". The whole section is hidden when the list is
        // empty or missing.
        it.singleArtist?.let {
            if (it.singleArtistData.size > 0) {
                if(it.singleArtistData.size > 4){
                    artist_song_total.text = "เพลง (" + it.singleArtistData.size + ")  >>"
                }else{
                    artist_song_total.text = "เพลง (" + it.singleArtistData.size + ')'
                }
                playListsSongAdapter.feed = it.singleArtistData
            } else {
                content_artist_detail_song.visibility = View.GONE
            }
        } ?: let {
            content_artist_detail_song.visibility = View.GONE
        }

        // Music videos use the server's total_all, not the list size. Only when total_all exceeds
        // 2 does the label gain "  >>" and open the full list; for example, total_all 5 gives "(5)
        // >>". An empty or missing list hides only the title.
        it.musicVideoArtist?.let {
            if (it.musicVideoArtistData.size > 0) {
                if(it.total_all > 2) {
                    artist_music_video_total.text = "มิวสิควิดีโอ (" + it.total_all + ")  >>"
                    artist_music_video_total.setOnClickListener {
                        startActivity(ArtistMusicVideosActivity.newIntent(applicationContext, _id))
                    }
                }else{
                    artist_music_video_total.text = "มิวสิควิดีโอ (" + it.total_all + ')'
                }
                artistMusicVideoAdapter.setFeed(it.musicVideoArtistData)
            } else {
                artist_music_video_total.visibility = View.GONE
            }
        }?:let {
            artist_music_video_total.visibility = View.GONE
        }

        // Clips follow the same total_all and over-2 rule as music videos, linking to the full
        // clip screen.
        it.clipArtist?.let {
            if (it.clipData.size > 0) {
                if(it.total_all > 2){
                    artist_video_total.text = "วิดีโออื่นๆ (" + it.total_all + ")  >>"
                    artist_video_total.setOnClickListener {
                        startActivity(ArtistVideosActivity.newIntent(application, _id))
                    }
                }else{
                    artist_video_total.text = "วิดีโออื่นๆ (" + it.total_all + ')'
                }
                artistVideoAdapter.setFeed(it.clipData)
            } else {
                artist_video_total.visibility = View.GONE
            }
        }?:let {
            artist_video_total.visibility = View.GONE
        }
    }
}

/**
 * Opens the single's option popup and hides the artist options. The lyrics item swaps to the
 * lyrics popup and renders lyrics_music as HTML, or empty when null.
 */
private fun setupMoreDetail(data: SingleDataModel?) {
    data?.let {
        layout_pop_up_single_detail.visibility = View.VISIBLE
        option_menu_artist.visibility = View.GONE
        GlideApp.with(this).load(it.thumbnail).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions.withCrossFade()).into(more_option_cover)
        more_option_song_name.text = it.single_name
        more_option_artist_name.text = it.artist?.artist_name

        lyrics_song_name.text = it.single_name
        lyrics_artist_name.text = it.artist?.artist_name

        option_menu_lyrics.setOnClickListener {
            layout_pop_up_single_detail_lyrics.visibility = View.VISIBLE
            layout_pop_up_single_detail.visibility = View.GONE
            lyrics_song_lyric.text = Html.fromHtml(data?.lyrics_music ?: "")
        }

    }
}

/**
 * Server reply to a follow request; isFavorite and the button label follow its active flag.
 */
private fun setupUserFollowArtist(data: ResponseUserSetFavoriteArtistModel?) {
    data?.let {
        isFavorite = it.active
        if(it.active){
            artist_follow_button.text = resources.getString(R.string.followed)
        }else{
            artist_follow_button.text = resources.getString(R.string.follow)
        }
    }
}

/**
 * Shows the message in an alert whose only action dismisses it.
 */
private fun setupError(message: String) {
    alert(message, object : OnAlertCallback {
        override fun onSubmit(dialog: DialogInterface) {
            dialog.dismiss()
        }
    })
}

override fun onResume() {
    // Reloads on each resume, so profile and follow state are refreshed after returning from other
    // screens.
    super.onResume()
    query(_id)
}

override fun onDestroy() {
    super.onDestroy()
    // Stops the seekbar loop before the views go away, then drops the controller callback.
    handler?.removeCallbacks(runnable)
    val controllerCompat = MediaControllerCompat.getMediaController(this@ArtistDetailActivity)
    controllerCompat?.unregisterCallback(mMediaControllerCallback)
    // Unsubscribe runs only while connected; disconnect also cancels a pending connection.
    mMediaBrowser?.let {
        if (it.isConnected) {
            it.unsubscribe(it.root)
        }
        it.disconnect()
    }
}

override fun onBackPressed() {
    // Back closes any open popup first and leaves the activity only when none is shown.
    if(layout_pop_up_single_detail.visibility == View.VISIBLE || layout_pop_up_single_detail_lyrics.visibility == View.VISIBLE){
        layout_pop_up_single_detail.visibility = View.GONE
        layout_pop_up_single_detail_lyrics.visibility = View.GONE
    }else{
        super.onBackPressed()
    }
}

companion object {

    private const val KEY_ID = "_id"

    /**
     * Puts the artist id under KEY_ID, where onInitialIntentExtras reads it back.
     */
    fun newIntent(context: Context?, artist_id: String?): Intent {
        val intent = Intent(context, ArtistDetailActivity::class.java)
        intent.putExtra(KEY_ID, artist_id)
        return intent
    }
}
}
