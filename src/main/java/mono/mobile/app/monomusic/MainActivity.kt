/*
 * Hosts the main four-tab screen and a mini player bar that mirrors the media session of
 * MusicService. onCreate connects a MediaBrowserCompat. Once it connects, a MediaControllerCompat
 * is built, seeded with the current state and metadata, and registered, so later session changes
 * flow through updateMetadata and updatePlaybackState into mCurrentMetadata, mCurrentState and the
 * bar's views. Selection events from the Home, Trending and Notification view models either start
 * playback and open PlaybackMusicActivity, or pause active playback and open a video or clip
 * screen. onDestroy stops the seek-bar refresh and releases the session connection.
 */
package mono.mobile.app.monomusic

import android.annotation.SuppressLint
import android.app.SearchManager
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.provider.Settings
import android.support.design.widget.TabLayout
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.content.ContextCompat
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.android.synthetic.main.activity_main.*
import mono.mobile.app.monomusic.adapter.vpadapter.MainPagerAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.fragment.HomeFragment
import mono.mobile.app.monomusic.fragment.MenuFragment
import mono.mobile.app.monomusic.fragment.NotificationFragment
import mono.mobile.app.monomusic.fragment.TrendingFragment
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.mvp.home.HomeEventModel
import mono.mobile.app.monomusic.mvp.main.MainPresenter
import mono.mobile.app.monomusic.mvp.main.MainPresenterImpl
import mono.mobile.app.monomusic.mvp.notification.NotificationListEventModel
import mono.mobile.app.monomusic.mvp.trending.TrendingEventModel
import mono.mobile.app.monomusic.playback.music.MusicLibrary
import mono.mobile.app.monomusic.playback.music.MusicManager
import mono.mobile.app.monomusic.playback.music.MusicService
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.widget.HelvethaicaLightTextView

class MainActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context?): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    /**
     * Last metadata pushed by the session, or picked by the play button's fallback; the play
     * button and the bar tap read its media id.
     */
    private var mCurrentMetadata: MediaMetadataCompat? = null
    /**
     * Last playback state from the session. It is null until the first connection and again after
     * the session is destroyed; the play button treats null as STATE_NONE.
     */
    private var mCurrentState: PlaybackStateCompat? = null
    /**
     * Created and connected in onCreate, unsubscribed and disconnected in onDestroy.
     */
    private var mMediaBrowser: MediaBrowserCompat? = null

    private val TAG = MainActivity::class.java.simpleName
    /**
     * Both drawables are loaded in onBindView, and updatePlaybackState starts them with !!, so
     * they have to be set before the first session callback arrives.
     */
    private var mPlayDrawable: AnimatedVectorDrawable? = null
    private var mPauseDrawable: AnimatedVectorDrawable? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var eventViewModel: HomeEventModel
    private lateinit var trendingEventModel: TrendingEventModel
    private lateinit var notificationEventModel: NotificationListEventModel

    /**
     * Armed by the first back press on the Home page and cleared by a delayed task 2000 ms later.
     */
    private var doubleBackToExitPressOnce: Boolean = false

    private lateinit var presenter: MainPresenter
    private lateinit var application: BaseApplication

    /**
     * handler and runnable drive the once-a-second seek-bar refresh; playerManager supplies its
     * duration and position and is re-read from MusicService.mPlayback whenever non-null metadata
     * arrives.
     */
    var handler: Handler? = null
    var runnable: Runnable? = null
    var playerManager : MusicManager? = null

    override fun onInitialLayout(): Int {
        return R.layout.activity_main
    }

    override fun onInitialApplication() {
        super.onInitialApplication()
        application = getApplication() as BaseApplication
    }

    override fun onInitialSnackBar(): View {
        return findViewById(R.id.container)
    }

    override fun onRetryClick() {
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = MainPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        // The models are scoped to this activity. observe(this) delivers events only while the
        // activity is at least started and drops the observers when it is destroyed.
        eventViewModel = ViewModelProviders.of(this).get(HomeEventModel::class.java)
        trendingEventModel = ViewModelProviders.of(this).get(TrendingEventModel::class.java)
        notificationEventModel =
                ViewModelProviders.of(this).get(NotificationListEventModel::class.java)

        // Both item-selection streams end in onMediaItemSelected and both music-video streams end
        // in onMusicVideoSelected, so Home and Notification selections behave alike.
        eventViewModel.selectItemEvent.observe(this, Observer {
            onMediaItemSelected(it!!)
        })

        eventViewModel.selectMusicVideoEvent.observe(this, Observer {
            onMusicVideoSelected(it)
        })

        trendingEventModel.selectClipEvent.observe(this, Observer {
            onClipSelected(it)
        })

        notificationEventModel.selectMusicVideoEvent.observe(this, Observer {
            onMusicVideoSelected(it)
        })

        notificationEventModel.selectItemEvent.observe(this, Observer {
            onMediaItemSelected(it!!)
        })
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    /**
     * Runs once the asynchronous connect from onCreate succeeds. It subscribes to the browser
     * root, builds a controller from the session token, seeds the bar from it, and then installs
     * the controller on the activity. A RemoteException is rethrown as an unchecked
     * RuntimeException.
     */
    private val mConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mMediaBrowser?.subscribe(mMediaBrowser!!.root, mSubscriptionCallback)
            try {
                val mediaController =
                        MediaControllerCompat(this@MainActivity, mMediaBrowser!!.sessionToken)
                // The callback registered below reports only later changes, so without this
                // seeding the bar would stay empty until the next change.
                updatePlaybackState(mediaController.playbackState)
                updateMetadata(mediaController.metadata)
                mediaController.registerCallback(mMediaControllerCallback)
                // Other handlers fetch the controller through getMediaController(this); until this
                // call it returns null, and onMediaItemSelected returns early.
                MediaControllerCompat.setMediaController(this@MainActivity, mediaController)
            } catch (err: RemoteException) {
                throw RuntimeException(err)
            }
        }
    }

    /**
     * Forwards every session change to the same update methods. A destroyed session passes null,
     * which hides the bar and stops the refresh.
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
     * Children of the root subscribed in onConnected arrive here.
     */
    private val mSubscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            onMediaLoaded(children)
        }
    }

    private fun onMediaLoaded(media: List<MediaBrowserCompat.MediaItem>) {
    }

    /**
     * Only playable items take effect. Playback is requested by media id through the session, then
     * the player screen opens for the same item; with no controller yet, nothing happens.
     */
    private fun onMediaItemSelected(item: MediaBrowserCompat.MediaItem) {
        if (item.isPlayable) {
            val controller = MediaControllerCompat.getMediaController(this) ?: return
            controller.transportControls.playFromMediaId(item.mediaId, null)
            startActivity(
                    PlaybackMusicActivity.newIntent(applicationContext, item.description.mediaId)
            )
        }
    }

    private fun onMusicVideoSelected(mediaId: String?) {
        // Pauses only when a state exists and is not PAUSED, NONE or STOPPED (for example PLAYING
        // or BUFFERING); the video screen opens in every case.
        if (mCurrentState != null && (mCurrentState!!.state != PlaybackStateCompat.STATE_PAUSED && mCurrentState!!.state != PlaybackStateCompat.STATE_NONE && mCurrentState!!.state != PlaybackStateCompat.STATE_STOPPED)) {
            val controller = MediaControllerCompat.getMediaController(this)
            controller.transportControls.pause()
        }

        startActivity(MusicVideoDetailActivity.newIntent(applicationContext, mediaId!!))
    }

    /**
     * Same pause rule as onMusicVideoSelected, but it opens ClipDetailActivity and passes mediaId
     * through even when it is null.
     */
    private fun onClipSelected(mediaId: String?) {
        if (mCurrentState != null && (mCurrentState!!.state != PlaybackStateCompat.STATE_PAUSED && mCurrentState!!.state != PlaybackStateCompat.STATE_NONE && mCurrentState!!.state != PlaybackStateCompat.STATE_STOPPED)) {
            val controller = MediaControllerCompat.getMediaController(this)
            controller.transportControls.pause()
        }

        startActivity(ClipDetailActivity.newIntent(applicationContext, mediaId))
    }

    /**
     * Toggles playback from the last known state. PAUSED, STOPPED, NONE and null all play; any
     * other state, such as PLAYING or BUFFERING, pauses.
     */
    private val mPlaybackButtonListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (if (mCurrentState == null) PlaybackStateCompat.STATE_NONE else mCurrentState!!.state) {
                PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_NONE -> {
                    // With no metadata yet, playback falls back to the first item of
                    // MusicLibrary.getMediaItems().
                    if (mCurrentMetadata == null) {
                        mCurrentMetadata =
                                MusicLibrary.getMetadata(
                                        this@MainActivity,
                                        MusicLibrary.getMediaItems()[0].mediaId
                                )
                        // Besides filling the bar, updateMetadata restarts the seek-bar refresh
                        // for the fallback item.
                        updateMetadata(mCurrentMetadata)
                    }
                    MediaControllerCompat.getMediaController(this@MainActivity).transportControls.playFromMediaId(
                            mCurrentMetadata!!.description.mediaId,
                            null
                    )
                }

                else -> MediaControllerCompat.getMediaController(
                        this@MainActivity
                ).transportControls.pause()
            }
        }
    }

    /**
     * Stores even a null metadata value, so after a null the play button falls back to the
     * library's first item again. The views, playerManager and the refresh restart change only for
     * non-null metadata.
     */
    private fun updateMetadata(metadata: MediaMetadataCompat?) {
        mCurrentMetadata = metadata
        metadata?.let {
            playback_song_name.text = metadata.description.title
            playback_artist.text = metadata.description.subtitle
            GlideApp.with(this).load(MusicLibrary.getAlbumRes(metadata.description.mediaId))
                    .into(playback_cover)


            playerManager = MusicService.mPlayback
            // Removing before posting keeps at most one pending refresh, so repeated metadata
            // changes do not stack several loops.
            handler?.removeCallbacks(runnable)
            handler?.postDelayed(runnable,1000)
        }
    }

    /**
     * mCurrentState is stored first so the click handlers see the latest state. Resuming here does
     * not repost the refresh; only updateMetadata and the runnable itself post it.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        mCurrentState = state
        // Null, PAUSED and STOPPED stop the refresh and show mPauseDrawable; every other state,
        // NONE included, shows mPlayDrawable.
        if (state == null || state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED) {
            handler?.removeCallbacks(runnable)

            playback_play_pause.setImageDrawable(mPauseDrawable)
            mPauseDrawable!!.start()
        } else {
            playback_play_pause.setImageDrawable(mPlayDrawable)
            mPlayDrawable!!.start()
        }
        // The bar is hidden only when there is no state at all, so a STOPPED session still shows
        // it.
        playback_container.visibility = if (state == null) View.GONE else View.VISIBLE
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setMonoClientConfig(resources.getString(R.string.brarevan_app_secret))

        // Created on the main thread, so the handler posts to the main looper and the runnable may
        // touch views.
        handler = Handler()
        // Refreshes the seek bar from the player once a second
        runnable = Runnable {
            // Example: duration 200 and current position 50 fill a quarter of the bar.
            playback_seekbar.max = playerManager?.duration!!.toInt()
            playback_seekbar.progress = playerManager?.currentPosition!!

            // The runnable reposts itself, so it keeps running until updatePlaybackState or
            // onDestroy removes it.
            handler?.postDelayed(runnable,1000)

        }

        // connect() is asynchronous, so the controller and its state exist only after
        // mConnectionCallback.onConnected.
        mMediaBrowser =
                MediaBrowserCompat(this, ComponentName(this, MusicService::class.java), mConnectionCallback, null)
        mMediaBrowser!!.connect()
    }

    private lateinit var mSearchItem: MenuItem
    private lateinit var searchView: SearchView
    private lateinit var searchManager: SearchManager
    private lateinit var queryTextListener: SearchView.OnQueryTextListener

    /**
     * Wires the search action. Text changes are consumed without effect, and a submitted query
     * opens SingleSearchActivity with that query.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)

        mSearchItem = menu!!.findItem(R.id.action_menu_search)

        searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = mSearchItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        searchView.queryHint = resources.getString(R.string.hint_search_single)

        queryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The soft keyboard is hidden from the focused view's window before the search
                // screen is opened.
                imm.hideSoftInputFromWindow(
                        currentFocus!!.windowToken, 0
                )

                startActivity(
                        SingleSearchActivity.newIntent(
                                applicationContext,
                                query
                        )
                )

                return true
            }
        }

        searchView.setOnQueryTextListener(queryTextListener)

        return true
    }

    /**
     * Builds the pager and tabs, loads the play/pause drawables and attaches the bar's listeners.
     * The Firebase token registration runs asynchronously from here.
     */
    override fun onBindView(savedInstanceState: Bundle?) {
        setupUI(container)

        setToolbarTitle("")
                .setHomeIcon(R.drawable.ic_toolbar_home)
                .setFullScreen()

        setupFirebaseToken()

        setupViewPager(viewpager)

        tabs.setupWithViewPager(viewpager)
        tabs.tabGravity = TabLayout.GRAVITY_FILL
        setupTabIcons()

        mPlayDrawable =
                getDrawable(R.drawable.ic_play_animatable) as AnimatedVectorDrawable
        mPauseDrawable =
                getDrawable(R.drawable.ic_pause_animatable) as AnimatedVectorDrawable

        playback_play_pause.isEnabled = true
        playback_play_pause.setOnClickListener(mPlaybackButtonListener)

        // A tap on the bar opens the player screen with the current media id, which is null when
        // no metadata has arrived yet.
        playback_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(
                        PlaybackMusicActivity.newIntent(
                                this@MainActivity.applicationContext,
                                mCurrentMetadata?.description?.mediaId
                        )
                )
            }

        })

        playback_seekbar.setPadding(0,0,0,0)
        // The seek bar only shows progress; touches are swallowed
        playback_seekbar.setOnTouchListener { v, event ->
            return@setOnTouchListener true
        }
    }

    /**
     * The order of addFragment calls fixes the page indices: 0 Home, 1 Trending, 2 Notification, 3
     * Menu. setupTabIcons and onBackPressed rely on these indices.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = MainPagerAdapter(supportFragmentManager)
        adapter.addFragment(HomeFragment.newInstance(), resources.getString(R.string.tab_home))
        adapter.addFragment(
                TrendingFragment.newInstance(),
                resources.getString(R.string.tab_trending)
        )
        adapter.addFragment(
                NotificationFragment.newInstance(),
                resources.getString(R.string.tab_notification)
        )
        adapter.addFragment(MenuFragment.newInstance(), resources.getString(R.string.tab_menu))

        viewPager.adapter = adapter
    }

    /**
     * Gives each tab a custom icon-and-title view in the pager's page order. Only tab 0 starts
     * orange, as the initially shown page; the others keep the layout's colours until they are
     * first unselected and turn white.
     */
    private fun setupTabIcons() {
        val v: View = LayoutInflater.from(this@MainActivity).inflate(R.layout.tabs, null)
        val img = v.findViewById<ImageView>(R.id.tabs_icon)
        val tit = v.findViewById<HelvethaicaLightTextView>(R.id.tabs_title)
        img.setImageResource(R.drawable.ic_tab_home)
        img.setColorFilter(ContextCompat.getColor(this@MainActivity, R.color.colorOrange))
        tit.text = resources.getString(R.string.tab_home)
        tit.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.colorOrange))
        tabs.getTabAt(0)?.customView = v

        val v1: View = LayoutInflater.from(this@MainActivity).inflate(R.layout.tabs, null)
        val img1 = v1.findViewById<ImageView>(R.id.tabs_icon)
        val tit1 = v1.findViewById<HelvethaicaLightTextView>(R.id.tabs_title)
        img1.setImageResource(R.drawable.ic_tab_trending)
        tit1.text = resources.getString(R.string.tab_trending)
        tabs.getTabAt(1)?.customView = v1

        val v2: View = LayoutInflater.from(this@MainActivity).inflate(R.layout.tabs, null)
        val img2 = v2.findViewById<ImageView>(R.id.tabs_icon)
        val tit2 = v2.findViewById<HelvethaicaLightTextView>(R.id.tabs_title)
        img2.setImageResource(R.drawable.ic_tab_notification)
        tit2.text = resources.getString(R.string.tab_notification)
        tabs.getTabAt(2)?.customView = v2

        val v3: View = LayoutInflater.from(this@MainActivity).inflate(R.layout.tabs, null)
        val img3 = v3.findViewById<ImageView>(R.id.tabs_icon)
        val tit3 = v3.findViewById<HelvethaicaLightTextView>(R.id.tabs_title)
        img3.setImageResource(R.drawable.ic_tab_menu)
        tit3.text = resources.getString(R.string.tab_menu)
        tabs.getTabAt(3)?.customView = v3

        // The selected tab is tinted orange and an unselected one white; reselecting a tab changes
        // nothing.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0?.customView?.findViewById<ImageView>(
                        R.id.tabs_icon
                )?.setColorFilter(
                        ContextCompat.getColor(
                                applicationContext,
                                android.R.color.white
                        )
                )

                p0?.customView?.findViewById<HelvethaicaLightTextView>(R.id.tabs_title)?.setTextColor(
                        ContextCompat.getColor(
                                applicationContext,
                                android.R.color.white
                        )
                )
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.customView?.findViewById<ImageView>(
                        R.id.tabs_icon
                )?.setColorFilter(
                        ContextCompat.getColor(
                                applicationContext,
                                R.color.colorOrange
                        )
                )

                p0?.customView?.findViewById<HelvethaicaLightTextView>(R.id.tabs_title)?.setTextColor(
                        ContextCompat.getColor(
                                applicationContext,
                                R.color.colorOrange
                        )
                )
            }


        })

        // Links tab clicks to pager pages, and page swipes back to tab selection.
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewpager))
        viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
    }

    /**
     * Fetches the Firebase instance id asynchronously. On failure it returns without registering.
     * On success it sends the platform, the device's ANDROID_ID, the token and whether
     * notifications are enabled.
     */
    private fun setupFirebaseToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // A null result gives a null token, which toString() below turns into the text "null".
            val token = task.result?.token

            val deviceId = Settings.Secure.getString(
                    applicationContext.contentResolver,
                    Settings.Secure.ANDROID_ID
            )
            val notificationManagerCompat = NotificationManagerCompat.from(this@MainActivity)

            register(
                    AppPlatform.ANDROID,
                    deviceId,
                    token.toString(),
                    notificationManagerCompat.areNotificationsEnabled()
            )
        }
    }

    /**
     * Forwards the registration to the presenter together with the application instance.
     */
    private fun register(
            platform: AppPlatform,
            uid: String,
            fcm_token: String,
            active: Boolean
    ) {
        presenter.onUpdate(application, platform, uid, fcm_token, active)
    }

    /**
     * From any other page, back first returns to Home. On Home, the first press shows a toast and
     * arms the flag for 2000 ms, and a second press inside that window exits. Example: press at 0
     * s shows the toast, and a press at 1.5 s exits; a press at 2.5 s shows the toast again.
     */
    override fun onBackPressed() {
        if (viewpager.currentItem != 0) {
            viewpager.currentItem = 0
            return
        }

        if (doubleBackToExitPressOnce) {
            super.onBackPressed()
            return
        }
        doubleBackToExitPressOnce = true
        Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show()
        Handler().postDelayed(object : Runnable {
            override fun run() {
                doubleBackToExitPressOnce = false
            }
        }, 2000)
    }

    /**
     * Stops the seek-bar loop, then detaches from the session. The controller callback is
     * unregistered before the browser disconnects.
     */
    override fun onDestroy() {
        super.onDestroy()

        handler?.removeCallbacks(runnable)

        MediaControllerCompat.getMediaController(this)
                ?.unregisterCallback(mMediaControllerCallback)
        // Unsubscribing happens only while the browser is still connected; disconnecting also
        // cancels a pending connection.
        if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
            mMediaBrowser!!.unsubscribe(mMediaBrowser!!.root)
        }
        mMediaBrowser?.disconnect()
    }
}
