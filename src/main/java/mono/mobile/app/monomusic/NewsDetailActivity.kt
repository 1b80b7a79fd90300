/*
 * Shows one news item loaded by id, with a small player bar that follows the app's music service.
 * The id comes from the launch intent and goes to the presenter. Results come back as LiveData
 * events on NewsDetailEventModel, which either fill the cover, title and WebView body or show an
 * alert that closes the screen. In onCreate a MediaBrowserCompat connects to MusicService, and
 * once connected a MediaControllerCompat gives the first playback state and metadata, then its
 * callback keeps the bar in sync. While playing, a Handler loop refreshes the seekbar from
 * playerManager, and the play/pause button reads the same mCurrentState and mCurrentMetadata that
 * the callbacks write.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.support.constraint.ConstraintLayout
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.SeekBar

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.extensions.toHtmlContent
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.model.news.NewsDataModel
import mono.mobile.app.monomusic.mvp.news.NewsDetailEventModel
import mono.mobile.app.monomusic.mvp.news.NewsDetailPresenter
import mono.mobile.app.monomusic.mvp.news.NewsDetailPresenterImpl
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView
import mono.mobile.app.monomusic.widget.HelvethaicaMediumTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView
import mono.mobile.app.monomusic.widget.RoundImageView

class NewsDetailActivity : BaseActivity() {

    /**
     * Last item delivered by setupNewsDetailEvent; until the query returns it stays null and the
     * share action does nothing.
     */
    private var newsModel: NewsDataModel? = null

    private lateinit var application: BaseApplication
    private lateinit var presenter: NewsDetailPresenter

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        _id = intent.getStringExtra(KEY_ID)
    }

    override fun onInitialPresenter() {
        presenter = NewsDetailPresenterImpl(this)
    }

    private lateinit var eventViewModel: NewsDetailEventModel

    override fun onSetupEventModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, and observers registered
        // with this as owner stop receiving events once it is destroyed.
        eventViewModel = ViewModelProviders.of(this).get(NewsDetailEventModel::class.java)

        // The item is stored before rendering so the share menu can read its link later.
        eventViewModel.setupNewsDetailEvent.observe(this, Observer {
            newsModel = it
            setupNewsDetail(it)
        })

        // Both failure events end in setupError, which closes the screen when the alert is
        // confirmed.
        eventViewModel.setupNewsNotFoundEvent.observe(this, Observer {
            setupError(resources.getString(R.string.alert_news_not_found))
        })

        eventViewModel.setupErrorEvent.observe(this, Observer {
            setupError(resources.getString(R.string.alert_error_connection))
        })

    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_news_detail
    }

    override fun onInitialSnackBar(): View {
        return findViewById(R.id.container) as ConstraintLayout
    }

    /**
     * Retries with the same id read from the launch intent.
     */
    override fun onRetryClick() {
        query(_id)
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this, "${Config.TRACKING_PLATFORM}:News", null)
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {

    }

    /**
     * Plays only playable items and returns quietly if no controller has been set yet, which
     * happens only in onConnected; it then opens the full player for the same media id.
     */
    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            val controller = MediaControllerCompat.getMediaController(this) ?: return
            controller.transportControls.playFromMediaId(item.mediaId, null)

            startActivity(PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId))
        }
    }

    /**
     * Swapped into the play/pause button by updatePlaybackState, and start() replays the animation
     * on every state change.
     */
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    override fun onBindView(savedInstanceState: Bundle?) {
        setToolbarTitle(resources.getString(R.string.toolbar_news)).setFullScreen()
                .setHomeAsUpIcon(R.drawable.ic_home_as_up_left)
                .homeAsUp()

        val playback = findViewById(R.id.playback_container) as ConstraintLayout

        // Hidden until updatePlaybackState receives a non-null state.
        playback.visibility = View.GONE

        mPlayDrawable = getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable?
        mPauseDrawable = getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        (findViewById(R.id.playback_play_pause) as ImageView).isEnabled = true


        (findViewById(R.id.playback_play_pause) as ImageView).setOnClickListener(mPlaybackButtonListener)
        (findViewById(R.id.playback_container) as ConstraintLayout)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        // The media id is null when no metadata has arrived yet.
                        val intent = PlaybackMusicActivity.newIntent(applicationContext, mCurrentMetadata?.description?.mediaId)
                        startActivity(intent)
                    }
                })


        (findViewById(R.id.playback_seekbar) as SeekBar).setPadding(0, 0, 0, 0)
        (findViewById(R.id.playback_seekbar) as SeekBar).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Consuming every touch makes the seekbar display-only, so the user cannot drag
                // it.
                return true
            }

        })

    }

    /**
     * Written by updateMetadata and by the button's fallback, and read by the container click and
     * the play button.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null
    var handler : Handler? = null
    var runnable : Runnable? = null

    /**
     * Source of duration and position for the seekbar refresh loop. It is taken from
     * MusicService.mPlayback on each metadata update.
     */
    var playerManager : MusicManager? = null
    /**
     * Null metadata is stored, but it leaves the text and cover unchanged and does not touch the
     * refresh loop.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        this.mCurrentMetadata = metadata
        metadata?.let {
            (findViewById(R.id.playback_song_name) as HelvethaicaMediumTextView).text =
                    metadata.description.title

            (findViewById(R.id.playback_artist) as HelvethaicaLightTextView).text =
                    metadata.description.subtitle

            GlideApp.with(this)
                    .load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into((findViewById(R.id.playback_cover) as RoundImageView))

            playerManager = MusicService.mPlayback

            // Removing before posting keeps at most one pending refresh, so repeated metadata
            // changes do not stack parallel loops.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable, 1000)

        }
    }


    private var mCurrentState: PlaybackStateCompat? = null

    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        // Null, paused and stopped stop the refresh loop and show the pause drawable. Every other
        // state, including STATE_NONE, shows the play drawable.
        when (state?.state) {
            null,
            PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.STATE_STOPPED ->{
                handler?.removeCallbacks(runnable)
                (findViewById(R.id.playback_play_pause) as ImageView).setImageDrawable(mPauseDrawable)
                mPauseDrawable!!.start()
            }
            else -> {
                (findViewById(R.id.playback_play_pause) as ImageView).setImageDrawable(mPlayDrawable)
                mPlayDrawable!!.start()
            }
        }

        (findViewById(R.id.playback_container) as ConstraintLayout).visibility =
                if (state == null) View.GONE else View.VISIBLE
    }

    /**
     * Starts playback when there is no state or the state is paused, stopped or none, and pauses
     * in every other state. With no metadata it picks the first library item and passes it through
     * updateMetadata, which also restarts the refresh loop.
     */
    private val mPlaybackButtonListener = View.OnClickListener {
        if (mCurrentState == null ||
                mCurrentState?.state == PlaybackStateCompat.STATE_PAUSED ||
                mCurrentState?.state == PlaybackStateCompat.STATE_STOPPED ||
                mCurrentState?.state == PlaybackStateCompat.STATE_NONE) {
            if (mCurrentMetadata == null) { /* Fall back to the first library item */
                mCurrentMetadata = MusicLibrary.getMetadata(this, MusicLibrary.getMediaItems()[0].mediaId)
                updateMetadata(mCurrentMetadata)
            }
            val controller = MediaControllerCompat.getMediaController(this)
            controller.transportControls.playFromMediaId(mCurrentMetadata!!.description.mediaId, null)
        } else {

            val controller = MediaControllerCompat.getMediaController(this)
            controller.transportControls.pause()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handler and runnable exist before the browser connects, because the connection
        // callback's updateMetadata posts the runnable.
        handler = Handler()
        // Refreshes the progress bar once a second from playerManager and then schedules itself
        // again. Only updateMetadata starts this loop, and a null, paused or stopped state, or
        // onDestroy, stops it. The 1000 ms delay is the refresh period.
        runnable = object : Runnable {
            override fun run() {
                (findViewById(R.id.playback_seekbar) as SeekBar).max = playerManager?.duration!!.toInt()
                (findViewById(R.id.playback_seekbar) as SeekBar).progress = playerManager?.currentPosition!!.toInt()

                handler?.postDelayed(runnable, 1000)

            }
        }

        // Connection is asynchronous, and the result arrives in mConnectionCallback.
        mMediaBrowser = MediaBrowserCompat(this,
                ComponentName(this, MusicService::class.java), mConnectionCallback, null)
        mMediaBrowser!!.connect()

        query(_id)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        // Returning true makes the inflated share menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home button acts like back. Share sends the item's link as plain text through a
        // chooser, and only when an item has loaded.
        if (item !!.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_menu_share) {
            if (newsModel != null) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, newsModel?.link)
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, "Send to.."))
            }
        }

        // super is called for every item, whichever branch ran.
        return super.onOptionsItemSelected(item)
    }

    private fun query(news_id: String) {
        // Nothing is returned here. Results are rendered when the presenter's outcome reaches
        // eventViewModel's events.
        presenter.onQuery(application, news_id)
    }

    private fun setupNewsDetail(data: NewsDataModel?) {
        // A null model is ignored. The cover uses full disk caching with a cross-fade, and the
        // body is converted by toHtmlContent and loaded with a null base URL as UTF-8 HTML into a
        // transparent WebView with JavaScript on. A null detail passes null data to the WebView.
        data?.run {
            GlideApp.with(this@NewsDetailActivity).load(this.thumbnail)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((findViewById(R.id.news_cover) as ImageView))

            (findViewById(R.id.news_title) as HelvethaicaTextView).text = this.title

            (findViewById(R.id.news_content) as WebView).settings.javaScriptEnabled = true
            (findViewById(R.id.news_content) as WebView).setBackgroundColor(Color.TRANSPARENT);
            (findViewById(R.id.news_content) as WebView).webChromeClient = WebChromeClient()
            (findViewById(R.id.news_content) as WebView).scrollBarStyle = View.SCROLLBARS_INSIDE_INSET;
             (findViewById(R.id.news_content) as WebView).loadDataWithBaseURL(null, this.detail?.toHtmlContent(), "text/html", "UTF-8", "")

        }
    }

    private fun setupError(message: String) {
        // Confirming the alert dismisses it and finishes the activity, so an error message always
        // ends this screen.
        alert(message, object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the seekbar loop, which would otherwise keep reposting itself after destroy. The
        // controller callback is unregistered only if onConnected set a controller.
        handler?.removeCallbacks(runnable)
        val controller = MediaControllerCompat.getMediaController(this)
        if (controller != null) {
            controller.unregisterCallback(mMediaControllerCallback)
        }
        // Unsubscribe only when a connection was actually made; disconnecting also cancels a
        // pending connection.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
        }
        mMediaBrowser?.disconnect()
    }

    /**
     * Empty until onInitialIntentExtras reads the id from the intent.
     */
    private var _id : String = ""

    private var mMediaBrowser: MediaBrowserCompat? = null

    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {


        // Subscribes to the root so mSubscriptionCallback receives its children. It then builds a
        // controller from the session token and paints the current state and metadata before
        // registering for changes. setMediaController makes the controller visible to
        // getMediaController in the button, onMediaItemSelected and onDestroy. A RemoteException
        // is rethrown unchecked.
        override fun onConnected() {
            // Subscribe to the root, then get the token for the MediaSession
            if (mMediaBrowser != null) {
                mMediaBrowser!!.subscribe(mMediaBrowser!!.root, mSubscriptionCallback);
            }

            try {
                val token = mMediaBrowser!!.sessionToken

                var mediaController = MediaControllerCompat(this@NewsDetailActivity, token)

                // Display the initial state
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)

                // Register a Callback to stay in sync
                mediaController.registerCallback(mMediaControllerCallback)
                MediaControllerCompat.setMediaController(this@NewsDetailActivity, mediaController)

            } catch (e: RemoteException) {
                throw RuntimeException(e)
            }

        }
    }

    companion object {

        /**
         * Extra key shared by newIntent and onInitialIntentExtras, so both sides agree on where
         * the id travels.
         */
        private val KEY_ID : String = "_id"
        fun newIntent(context: Context?, news_id : String?): Intent {
            // The id may be null here and is stored as given.
            val intent = Intent(context, NewsDetailActivity::class.java)
            intent.putExtra(KEY_ID, news_id)
            return intent
        }

    }

    /**
     * Forwards session changes to the bar. A destroyed session counts as a null state, which hides
     * the bar and stops the seekbar loop.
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

    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        // Passes the root's children to onMediaLoaded.
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {

            this@NewsDetailActivity.onMediaLoaded(children)
        }
    }


}
