/*
 * Shows one music video: it plays the video's HLS stream, fills in its title and artist with a
 * follow toggle, and lists related videos in a two-column grid. The base activity hooks set up the
 * application, presenter and event view model, and onCreate then asks the presenter to query by
 * the id taken from the intent extras. Results come back as LiveData events whose observers fill
 * the screen or show alerts. Follow taps go out through the presenter and return as a follow event
 * that updates the shared isFavorite flag. A VideoManager is rebuilt for each loaded video and
 * follows pause, resume and destroy, while isLandscape tracks the manual fullscreen toggle used by
 * both the fullscreen button and the back key.
 */
package mono.mobile.app.monomusic

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView

import mono.mobile.app.monomusic.adapter.rcadapter.ArtistMusicVideoAdapter
import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.listener.OnMusicVideoListener
import mono.mobile.app.monomusic.model.artist.ResponseUserSetFavoriteArtistModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoAllModel
import mono.mobile.app.monomusic.model.musicvideo.MusicVideoDataModel
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoDetailEventModel
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoDetailPresenter
import mono.mobile.app.monomusic.mvp.musicvideo.MusicVideoDetailPresenterImpl
import mono.mobile.app.monomusic.playback.video.VideoManager
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.HelvethaicaMediumTextView
import mono.mobile.app.monomusic.widget.HelvethaicaTextView
import mono.mobile.app.monomusic.widget.RoundImageView

class MusicVideoDetailActivity : BaseActivity(), OnMusicVideoListener {
    companion object {
        private const val KEY_ID = "_id"
        /**
         * Puts the video id under KEY_ID; onInitialIntentExtras reads it back with the same key,
         * so the two must change together.
         */
        fun newIntent(context: Context?, music_video_id: String): Intent {
            val intent = Intent(context,MusicVideoDetailActivity::class.java)
            intent.putExtra(KEY_ID,music_video_id)
            return intent
        }
    }

    private lateinit var application: BaseApplication
    private lateinit var artistMusicVideoAdapter: ArtistMusicVideoAdapter

    private lateinit var eventViewModel: MusicVideoDetailEventModel
    private lateinit var presenter: MusicVideoDetailPresenter

    override fun onInitialApplication() {
        super.onInitialApplication()
        // The cast requires the app's Application class to be a BaseApplication; this instance is
        // what query and follow hand to the presenter.
        application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        // The id is reused for the first query, for retries and for the related-videos link.
        _id = intent.getStringExtra(KEY_ID)
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        // The adapter gets this activity as its OnMusicVideoListener, so taps on related videos
        // arrive in onMusicVideoClicked.
        artistMusicVideoAdapter = ArtistMusicVideoAdapter(this)
        findViewById<RecyclerView>(R.id.music_video_relate_list).setAdapter(artistMusicVideoAdapter)
        findViewById<RecyclerView>(R.id.music_video_relate_list).setLayoutManager(GridLayoutManager(this, 2))
        findViewById<RecyclerView>(R.id.music_video_relate_list).isFocusableInTouchMode = false
    }

    override fun onInitialPresenter() {
        this.presenter = MusicVideoDetailPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        // ViewModelProviders.of(this) scopes the event model to this activity, and each observer
        // below is tied to its lifecycle.
        this.eventViewModel = ViewModelProviders.of(this).get(MusicVideoDetailEventModel::class.java)
        this.eventViewModel.setupMusicVideoDetailEvent.observe(this, Observer { data ->
            musicVideoDataModel = data
            setupMusicVideoDetail(musicVideoDataModel)
        })
        this.eventViewModel.setupMusicVideoRelateEvent.observe(this, Observer { data ->
            relateModel = data
            setupRelateVideo(relateModel)
        })
        this.eventViewModel.setupUserFollowArtistEvent.observe(this, Observer { data ->
            setupUserFollowArtist(data)
        })
        this.eventViewModel.setupErrorSetFavoriteEvent.observe(this, Observer {
            setupError(resources.getString(R.string.alert_error_set_favorite_artist))
        })
        this.eventViewModel.showAlertUnAuthorizedEvent.observe(this, Observer {
            setupError(resources.getString(R.string.alert_login))
        })
        this.eventViewModel.setupErrorMusicVideoEvent.observe(this, Observer {
            // A missing video leaves nothing to show, so dismissing this alert also finishes the
            // activity, while the other errors go through setupError, which only dismisses.
            alert(resources.getString(R.string.alert_musicvideo_not_found), object : BaseActivity.OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    dialog.dismiss()
                    finish()
                }
            })
        })
        this.eventViewModel.setupErrorEvent.observe(this, Observer {
            setupError(resources.getString(R.string.alert_error_connection))
        })
    }

    override fun onInitialSnackBar(): View {
        return findViewById<ConstraintLayout>(R.id.container)
    }

    override fun onInitialLayout(): Int {
        return R.layout.activity_music_video_detail
    }

    override fun onRetryClick() {
        // A retry repeats the same query with the id from the intent.
        query(_id)
    }

    override fun onDestroyPresenter() {
        this.presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        this.mFirebaseAnalytics.setCurrentScreen(this,"${Config.TRACKING_PLATFORM}:MusicVideo",null)
    }

    override fun onMusicVideoClicked(music_video_id: String) {
        // FLAG_ACTIVITY_CLEAR_TOP makes Android clear any activities above an existing instance of
        // this screen in the task before delivering the new id, rather than simply stacking
        // another screen on top.
        val intent = MusicVideoDetailActivity.newIntent(applicationContext,music_video_id)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // The same no-op animation is used for entering and leaving, so the switch between videos
        // shows no transition.
        overridePendingTransition(R.anim.nothing, R.anim.nothing)
    }

    private var playerManager : VideoManager? = null

    private var musicVideoDataModel: MusicVideoDataModel? = null
    private var relateModel: MusicVideoAllModel? = null

    private var _id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // query reads the lateinit presenter and application, so both must already be assigned by
        // the hooks run inside super.onCreate, or this call throws.
        query(_id)
    }

    private fun query(music_video_id: String) {
        this.presenter.onQuery(application, music_video_id)
    }

    private fun follow(artist_id: String, active: Boolean) {
        this.presenter.onFollow(this@MusicVideoDetailActivity.application, artist_id, active)
    }

    private fun setupMusicVideoDetail(musicVideoData: MusicVideoDataModel?) {
        musicVideoData?.let {
            // Any earlier player is released before a new one is built, so a second detail event
            // does not leave two players holding resources.
            playerManager?.release()
            playerManager = VideoManager(this, null).apply {
                addOnPlayerManagerListener(object : VideoManager.OnPlayerManagerListener {
                    override fun onError(error: ExoPlaybackException) {

                    }

                    override fun onFirstFrame(frameTime: Long) {

                    }

                    // The loading spinner is visible only while the player reports buffering.
                    override fun onBuffer(isBuffer: Boolean) {
                        findViewById<ProgressBar>(R.id.exo_loading).visibility = if(isBuffer) View.VISIBLE else View.GONE
                    }

                    override fun onComplete() {

                    }


                })
                // The player is bound to the view only when the video has an HLS stream; without
                // one the manager still exists but is never initialised.
                musicVideoData.streams?.hls?.let {
                    init(this@MusicVideoDetailActivity,findViewById<PlayerView>(R.id.player_view),it)
                }
            }
            findViewById<ImageButton>(R.id.exo_fullscreen).setOnClickListener {
                // The button flips between modes using isLandscape: in landscape it returns to
                // portrait with the enter icon, otherwise it goes fullscreen landscape with the
                // exit icon.
                if(isLandscape) {
                    hideSystemUi()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_controller_fullscreen_enter))
                } else {
                    hideSystemUiFullScreen()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_controller_fullscreen_exit))
                }
            }
            findViewById<HelvethaicaTextView>(R.id.music_video_title).text = musicVideoData.title
            musicVideoData.artist?.let { artist ->
                GlideApp.with(this).load(artist.thumbnail).into(findViewById<RoundImageView>(R.id.music_video_profile_image))
                findViewById<HelvethaicaTextView>(R.id.music_video_artist_name).text = artist.artist_name
                // The follow button is shown only when the artist's display_status is true.
                if(!artist.display_status!!) {
                    findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).visibility = View.GONE
                } else {
                    findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).visibility = View.VISIBLE
                }
                findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).setOnClickListener {
                    // The request asks for the opposite of the current isFavorite; the flag itself
                    // only changes when setupUserFollowArtist receives the server's answer.
                    if(isFavorite) {
                        follow(musicVideoData.artist!!.id,false)
                    } else {
                        follow(musicVideoData.artist!!.id,true)
                    }
                }
                // A null is_favorite is treated the same as false: not followed, with the follow
                // label.
                artist.is_favorite?.let {
                    if(it) {
                        isFavorite = it
                        findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).text = resources.getString(R.string.followed)
                    } else {
                        isFavorite = false
                        findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).text = resources.getString(R.string.follow)
                    }
                } ?: kotlin.run {
                    isFavorite = false
                    findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).text = resources.getString(R.string.follow)
                }
            } ?: kotlin.run {
                findViewById<ConstraintLayout>(R.id.music_video_profile_container).visibility = View.GONE
            }
        }
    }

    /**
     * isFavorite is written by the detail setup and by follow results, and it is read by the
     * follow button; isLandscape is written only by the two system-UI helpers.
     */
    private var isFavorite : Boolean = false
    private var isLandscape : Boolean = false

    private fun setupRelateVideo(data: MusicVideoAllModel?) {
        data?.let {
            // An empty related list hides the section entirely, whatever total_all says.
            if(it.musicVideoData.size > 0) {
                // More than four in total turns the title into a link; for example, total_all 7
                // shows the count followed by arrows and opens the full list, while total_all 3
                // shows only the count.
                if(it.total_all > 4) {
                    findViewById<HelvethaicaMediumTextView>(R.id.music_video_relate_title).text = "วิดีโอที่เกี่ยวข้อง (${it.total_all})  >>"
                    findViewById<HelvethaicaMediumTextView>(R.id.music_video_relate_title).setOnClickListener {
                        // The full related list is keyed by this video's id, not by the artist.
                        val intent = MusicVideoRelateActivity.newIntent(applicationContext,_id)
                        startActivity(intent)
                    }
                } else {
                    findViewById<HelvethaicaMediumTextView>(R.id.music_video_relate_title).text = "วิดีโอที่เกี่ยวข้อง (${it.total_all})"
                }
                artistMusicVideoAdapter.setFeed(it.musicVideoData)
            } else {
                findViewById<ConstraintLayout>(R.id.content_music_video_relate).visibility = View.GONE
            }
        } ?: kotlin.run {
            // A null related model hides the section, just as an empty list does.
            findViewById<ConstraintLayout>(R.id.content_music_video_relate).visibility = View.GONE
        }
    }

    private fun hideSystemUiFullScreen() {
        this.isLandscape = true
        // In fullscreen, the player container fills the parent in both directions.
        findViewById<ConstraintLayout>(R.id.playback_video_player_view).layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT)
        // These flags hide the status and navigation bars and keep the layout stable, and the
        // sticky immersive flag lets a swipe show the bars for a short time without leaving
        // fullscreen.
        findViewById<PlayerView>(R.id.player_view).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun hideSystemUi() {
        this.isLandscape = false
        // Returning to a wrapped height gives the player back its inline size in portrait.
        findViewById<ConstraintLayout>(R.id.playback_video_player_view).layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Only the stable-layout and sticky flags remain, so the system bars are visible again.
        findViewById<PlayerView>(R.id.player_view).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground and resumes on return;
        // before any detail arrives, the null manager makes both calls do nothing.
        playerManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        playerManager?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released when the activity is destroyed.
        playerManager?.release()
    }

    override fun onBackPressed() {
        // In fullscreen, back first returns to portrait with the enter icon, and only a back press
        // in portrait leaves the screen.
        if(isLandscape) {
            hideSystemUi()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_controller_fullscreen_enter))
        } else {
            super.onBackPressed()
        }
    }

    private fun setupUserFollowArtist(data: ResponseUserSetFavoriteArtistModel?) {
        data?.let {
            // The server's active value becomes the new isFavorite, so the next tap on the follow
            // button asks for the opposite state.
            isFavorite = it.active
            if(it.active) {
                findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).text = resources.getString(R.string.followed)
            } else {
                findViewById<HelvethaicaMediumTextView>(R.id.music_video_artist_follow_button).text = resources.getString(R.string.follow)
            }
        }
    }

    /**
     * Shared by the connection, favorite and login errors; the alert only closes and the user
     * stays on this screen.
     */
    private fun setupError(message: String) {
        alert(message, object : BaseActivity.OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
            }
        })
    }
}
