/*
 * Plays one video clip looked up by the id in the launching Intent. onCreate asks the presenter
 * for the clip, and the results come back through three LiveData events on ClipDetailEventModel. A
 * found clip replaces any earlier VideoManager, starts its HLS stream and fills the title and
 * detail. Either error event shows an alert that closes the screen. The fullscreen button and Back
 * share isLandscape to switch between a portrait layout and a landscape immersive layout, and the
 * player is paused, resumed and released along with the activity.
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
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.model.clip.ClipDataModel
import mono.mobile.app.monomusic.mvp.clip.ClipDetailEventModel
import mono.mobile.app.monomusic.mvp.clip.ClipDetailPresenter
import mono.mobile.app.monomusic.mvp.clip.ClipDetailPresenterImpl
import mono.mobile.app.monomusic.playback.video.VideoManager
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class ClipDetailActivity : BaseActivity() {

    private lateinit var presenter: ClipDetailPresenter
    private lateinit var eventViewModel: ClipDetailEventModel
    private lateinit var application: BaseApplication
    /**
     * Holds the clip id from the Intent; onRetryClick reuses it to repeat the same query.
     */
    private var _id: String = ""

    override fun onInitialLayout(): Int {
        return R.layout.activity_clip_detail
    }

    override fun onBindView(savedInstanceState: Bundle?) {}

    override fun onInitialApplication() {
        super.onInitialApplication()
        this.application = getApplication() as BaseApplication
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        _id = intent.getStringExtra(KEY_ID)
    }

    override fun onInitialPresenter() {
        super.onInitialPresenter()
        presenter = ClipDetailPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        super.onSetupEventModel()
        // The view model is scoped to this activity, and each observer runs only while the
        // activity is at least started.
        eventViewModel = ViewModelProviders.of(this).get(ClipDetailEventModel::class.java)

        with(eventViewModel) {

            setupClipDetailEvent.observe(this@ClipDetailActivity, object: Observer<ClipDataModel?> {
                override fun onChanged(model: ClipDataModel?) {
                    // The clip is kept in clipModel before the player and views are built from it.
                    clipModel = model
                    this@ClipDetailActivity.setupClipDetail(clipModel)
                }
            })

            // Both error events end in setupError, so either one closes the screen once the alert
            // is confirmed.
            setupClipNotFoundEvent.observe(this@ClipDetailActivity, object: Observer<Unit> {
                override fun onChanged(unit: Unit?) {
                    setupError(resources.getString(R.string.alert_clip_not_found))
                }
            })

            setupErrorEvent.observe(this@ClipDetailActivity, object: Observer<Unit> {
                override fun onChanged(unit: Unit?) {
                    setupError(resources.getString(R.string.alert_error_connection))
                }

            })

        }
    }

    override fun onInitialSnackBar(): View {
        return findViewById(R.id.container)
    }

    /**
     * Retry repeats the query with the same id that was read from the Intent.
     */
    override fun onRetryClick() {
        query(_id)
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        presenter.onDestroy()
    }

    override fun onTrackFirebaseScreenName() {
        mFirebaseAnalytics.setCurrentScreen(this,
                Config.TRACKING_PLATFORM + ":Video", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit, so this throws UninitializedPropertyAccessException if
        // onInitialPresenter has not run by this point.
        query(_id)
    }

    private fun query(clip_id: String) {
        presenter.onQuery(application, clip_id)
    }

    private var playerManager: VideoManager? = null
    private var clipModel: ClipDataModel? = null
    /**
     * True while the fullscreen landscape layout is on. Only hideSystemUiFullScreen and
     * hideSystemUi set it, and both the fullscreen button and onBackPressed read it to choose
     * which way to switch.
     */
    private var isLandscape = false

    private fun setupClipDetail(data: ClipDataModel?) {

        if (data != null) {

            // Any earlier player is released before it is replaced, so a repeated clip event does
            // not leave the old player running.
            playerManager?.release()
            playerManager = VideoManager(this, null)
            playerManager?.addOnPlayerManagerListener(object : VideoManager.OnPlayerManagerListener {
                override fun onFirstFrame(timeMs: Long) {

                }

                override fun onError(error: ExoPlaybackException) {

                }

                // Only buffering is acted on, with the loading spinner following the buffer state;
                // the first-frame, error and completion callbacks do nothing.
                override fun onBuffer(isBuffer: Boolean) {
                    findViewById<ProgressBar>(R.id.exo_loading)
                            .visibility = if (isBuffer) View.VISIBLE else View.GONE
                }

                override fun onComplete() {

                }
            })

            // Without an HLS URL the player is created but never initialised, so nothing plays
            // while the title and detail are still shown.
            if (data.streams != null && data.streams!!.hls != null) {
                playerManager?.init(this, findViewById(R.id.player_view), data.streams!!.hls!!)
            }

            findViewById<ImageButton>(R.id.exo_fullscreen).setOnClickListener(object :View.OnClickListener{
                override fun onClick(view: View) {
                    // Switches from portrait to landscape fullscreen with the exit icon, or back
                    // to portrait with the enter icon; isLandscape is flipped inside the two hide
                    // helpers, not here.
                    if(!isLandscape){
                        hideSystemUiFullScreen()
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_controller_fullscreen_exit))
                    }else{
                        hideSystemUi()
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_controller_fullscreen_enter))
                    }
                }
            })

            findViewById<HelvethaicaTextView>(R.id.clip_title).text = data.title
            findViewById<HelvethaicaTextView>(R.id.clip_content).text = data.detail
        }
    }

    private fun setupError(message: String) {
        // Every error gets one OK action, and confirming it also finishes the activity.
        alert(message, object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }

        })
    }

    private fun hideSystemUiFullScreen(){
        isLandscape = true
        // The player container is stretched to fill both dimensions; hideSystemUi restores
        // wrap_content height.
        findViewById<ConstraintLayout>(R.id.playback_video_player_view).layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT)
        // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe show them briefly
        // without clearing the flags.
        findViewById<PlayerView>(R.id.player_view).systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun hideSystemUi() {
        isLandscape = false
        findViewById<ConstraintLayout>(R.id.playback_video_player_view).layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Dropping the hide flags brings the status and navigation bars back, and LAYOUT_STABLE
        // keeps the layout from jumping as they appear.
        findViewById<PlayerView>(R.id.player_view).systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    }

    override fun onPause() {
        super.onPause()
        // playerManager stays null until the first clip event, so pause, resume and release are
        // skipped before then.
        if(playerManager != null) playerManager!!.pause()
    }

    override fun onResume() {
        super.onResume()
        if(playerManager != null) playerManager!!.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(playerManager != null) playerManager!!.release()
    }

    override fun onBackPressed() {
        // In landscape, Back first leaves fullscreen by repeating the button's portrait branch;
        // only a press in portrait closes the screen.
        if(isLandscape){
            hideSystemUi()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<ImageButton>(R.id.exo_fullscreen).setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_controller_fullscreen_enter))
        }else{
            super.onBackPressed()
        }
    }

    companion object {

        private const val KEY_ID = "_id"

        /**
         * A null clip_id is stored as it is under KEY_ID.
         */
        fun newIntent(context: Context?, clip_id: String?): Intent {
            val intent = Intent(context, ClipDetailActivity::class.java)
            intent.putExtra(KEY_ID, clip_id)
            return intent
        }

    }

}
