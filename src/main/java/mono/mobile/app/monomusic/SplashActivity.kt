/*
 * Runs the launch screen: it shows a background image, fades in the logo one second later, and
 * asks the presenter to validate the app version once that fade ends. Validation results come back
 * through the SplashEventModel observers, which lead to navigateIntent, an error alert, or a
 * token-expired alert that clears the token and validates again. navigateIntent uses the
 * notification extras read in onInitialIntentExtras to choose a screen when the version is active,
 * or shows update and warning dialogs that lead to the store. The handler and runnable are shared
 * by onBindView, onRetryClick and onDestroy, so onBindView must assign them before the other two
 * run, or the lateinit access throws.
 */
package mono.mobile.app.monomusic

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import mono.mobile.app.monomusic.base.BaseActivity
import mono.mobile.app.monomusic.glide.GlideApp
import mono.mobile.app.monomusic.model.version.AppVersionModel
import mono.mobile.app.monomusic.mvp.splash.SplashEventModel
import mono.mobile.app.monomusic.mvp.splash.SplashPresenter
import mono.mobile.app.monomusic.mvp.splash.SplashPresenterImpl
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.AppPreferences
import mono.mobile.app.monomusic.utility.BaseApplication
import mono.mobile.app.monomusic.utility.Config
import mono.mobile.app.monomusic.utility.ValidateVersion
import mono.mobile.app.monomusic.widget.HelvethaicaTextView

class SplashActivity : BaseActivity() {

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }

    private var bundle: Bundle? = null
    /**
     * Notification extras. Each stays empty when its key is absent. navigateIntent treats an empty
     * prefix as nothing to mark viewed, and routes it to the main screen.
     */
    private var prefix = ""
    private var notification_id = ""
    private var content_id = ""
    private var artist_id = ""
    private var month = ""
    private var year = ""

    // Initial Application class
    lateinit var application: BaseApplication

    // Initial Preferences class
    lateinit var appPrefs: AppPreferences

    // Initial EventModel
    lateinit var eventViewModel: SplashEventModel

    // Initial Presenter class
    lateinit var presenter: SplashPresenter

    // Initial Handler class to create to delay run the program
    lateinit var handler: Handler

    // Initial Runnable class in handler
    lateinit var runnable: Runnable

    override fun onInitialApplication() {
        super.onInitialApplication()

        // Get Base Application
        application = getApplication() as BaseApplication

        // Initial Preferences
        AppPreferences.prefsEditor
        appPrefs = AppPreferences(applicationContext)
    }

    override fun onInitialIntentExtras(intent: Intent) {
        super.onInitialIntentExtras(intent)
        bundle = intent.extras
        bundle?.let {
            // Each bundle key is checked against the six notification keys, and only matching keys
            // fill a field.
            for (key in it.keySet()) {
                if (key == Config.NOTI_PREFIX) {
                    // When a key is present with a null value, Kotlin's nullable toString stores
                    // the text "null" here, not an empty string.
                    prefix = bundle?.get(key).toString()
                }

                if (key == Config.NOTI_NOTIFICATION_ID) {
                    notification_id = bundle?.get(key).toString()
                }

                if (key == Config.NOTI_CONTENT_ID) {
                    content_id = bundle?.get(key).toString()
                }

                if (key == Config.NOTI_ARTIST_ID) {
                    artist_id = bundle?.get(key).toString()
                }

                if (key == Config.NOTI_MONTH) {
                    month = bundle?.get(key).toString()
                }

                if (key == Config.NOTI_YEAR) {
                    year = bundle?.get(key).toString()
                }
            }
        }

    }

    /**
     * Loads the background with full disk caching and a crossfade, sets the version label, and
     * posts the logo runnable with a 1000 ms delay.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindView(savedInstanceState: Bundle?) {
        // Set Full Screen
        setFullScreen()

        // Show Image Background Splash
        GlideApp.with(this)
                .load(R.drawable.background_splash)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.splash_background))

        // Create a Handler to delay the start of the logo animation
        handler = Handler()

        // Create a Runnable in the Handler
        runnable = object : Runnable {
            // Loads the logo and starts its fade. Version validation is started only from the end
            // callback, so it waits for the delay plus the animation length.
            override fun run() {
                // Show Image Logo Splash
                GlideApp.with(this@SplashActivity)
                        .load(R.drawable.logo_splash)
                        .into(findViewById<ImageView>(R.id.splash_logo))

                // Initial Animation Fade-In
                val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.logo_fade_in)

                // Listener on Animation
                animation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        // Only the end of this fade starts validation, not any other animation
                        // reported to the listener.
                        if (p0 == animation) {
                            // Validate Version when finish animation
                            validateVersion(ValidateVersion(this@SplashActivity).getVersionName())
                        }
                    }

                    override fun onAnimationStart(p0: Animation?) {
                    }
                })

                // Run Animation
                findViewById<ImageView>(R.id.splash_logo).startAnimation(animation)
            }
        }

        // Get Version TextView
        val text = findViewById<HelvethaicaTextView>(R.id.splash_version)

        // Set Text is Version Application
        text.text = "Version ${ValidateVersion(this).getVersionName()}"

        // Run Runnable in the Handler
        handler.postDelayed(runnable, 1000)
    }

    override fun onInitialPresenter() {
        presenter = SplashPresenterImpl(this)
    }

    override fun onSetupEventModel() {
        eventViewModel = ViewModelProviders.of(this).get(SplashEventModel::class.java)
        // Carries the fetched AppVersionModel, which may be null. navigateIntent shows the fetch
        // error in that case.
        eventViewModel.navigateVersionEvent.observe(this, Observer {
            navigateIntent(it)
        })

        eventViewModel.navigateVersionNotFoundEvent.observe(this, Observer {
            showError(this@SplashActivity.resources.getString(R.string.alert_version_not_found))
        })

        // On an expired token, the user must confirm the alert. The stored token is then cleared,
        // signOutBrareVan runs, and validation is requested again with the same version name
        // before the dialog closes.
        eventViewModel.setupTokenExpiredEvent.observe(this, Observer {
            alert(this@SplashActivity.resources.getString(R.string.alert_authentication_failed), object : OnAlertCallback {
                override fun onSubmit(dialog: DialogInterface) {
                    appPrefs.clear(Config.TOKEN)
                    signOutBrareVan()
                    validateVersion(ValidateVersion(this@SplashActivity).getVersionName())
                    dialog.dismiss()
                }
            })
        })

        eventViewModel.navigateErrorEvent.observe(this, Observer {
            showError(this@SplashActivity.resources.getString(R.string.alert_error_fetch_data))
        })
    }

    override fun onInitialSnackBar(): View {
        return findViewById<ConstraintLayout>(R.id.container)
    }

    /**
     * Any pending post is removed first so that at most one runnable is queued. The retry replays
     * the whole logo fade, so validation runs again only after the fade completes.
     */
    override fun onRetryClick() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000)
    }

    override fun onDestroyPresenter() {
        presenter.onDestroy()
    }

    override fun onDestroy() {
        // Drops a runnable still waiting in the queue so it cannot touch views or start validation
        // after the activity is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * The result is not returned here. It arrives later through the eventViewModel observers.
     */
    fun validateVersion(version: String) {
        presenter.onValidateVersion(application, version)
    }

    private fun updateNotificationView(uid: String, notification_id: String, platform: AppPlatform) {
        presenter.onUpdateNotificationView(application, uid, notification_id, platform)
    }

    private fun navigateIntent(data: AppVersionModel?) {
        if (data != null) {

            // The view is reported for any non-empty prefix, before the state is checked, so it is
            // sent even when the version needs an update. The device is identified by ANDROID_ID.
            if (prefix != "") {
                val uid: String = Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                updateNotificationView(uid, notification_id, AppPlatform.ANDROID)
            }

            // For example, a state of STATE_ACTIVE with prefix PREFIX_ARTIST_SCHEDULE opens the
            // schedule screen with artist_id, content_id as the event id, month and year.
            // PREFIX_MUSIC and unknown prefixes both open the main screen. Any state other than
            // active, update or warning, including null, shows the fetch error.
            when (val state: String? = data.state) {
                Config.STATE_ACTIVE -> {
                    if (prefix == Config.PREFIX_NEWS) {
                        intentNews(content_id)
                    } else if (prefix == Config.PREFIX_ARTIST) {
                        intentArtist(content_id)
                    } else if (prefix == Config.PREFIX_ARTIST_SCHEDULE) {
                        intentSchedule(artist_id, content_id, month, year)
                    } else if (prefix == Config.PREFIX_MUSIC) {
                        intentActive()
                    } else if (prefix == Config.PREFIX_OFFICIAL_MV) {
                        intentMusicVideo(content_id)
                    } else {
                        intentActive()
                    }
                }
                Config.STATE_UPDATE -> {
                    // The store field is used as the package name for the store link. A null value
                    // becomes an empty id.
                    showAlertUpdate(data.store ?: "", this@SplashActivity.resources.getString(R.string.alert_version_update))
                }
                Config.STATE_WARNING -> {
                    showAlertWarning(data.store ?: "", this@SplashActivity.resources.getString(R.string.alert_version_update))
                }
                else -> {
                    showError(this@SplashActivity.resources.getString(R.string.alert_error_fetch_data))
                }
            }

        } else {
            showError(this@SplashActivity.resources.getString(R.string.alert_error_fetch_data))
        }
    }

    /**
     * The forced update dialog gives no way into the app. Submit opens the store and cancel closes
     * the splash screen.
     */
    private fun showAlertUpdate(packageName: String, message: String) {
        alertUpdate(message, object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                intentUpdate(packageName)
            }

            override fun onCancel(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }
        })
    }

    /**
     * The warning dialog allows an update, or entering the main screen through onStartApp.
     * Notification targets are not opened from this path.
     */
    private fun showAlertWarning(packageName: String, message: String) {
        alertWarning(message, object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                intentUpdate(packageName)
            }

            override fun onStartApp(dialog: DialogInterface) {
                dialog.dismiss()
                intentActive()
            }
        })
    }

    /**
     * Each navigation helper finishes the splash screen after starting the target, so back
     * navigation does not return here.
     */
    private fun intentNews(news_id: String) {
        startActivity(NewsDetailActivity.newIntent(applicationContext, news_id))
        finish()
    }

    private fun intentArtist(artist_id: String) {
        startActivity(ArtistDetailActivity.newIntent(applicationContext, artist_id))
        finish()
    }

    private fun intentMusicVideo(music_video_id: String) {
        startActivity(MusicVideoDetailActivity.newIntent(applicationContext, music_video_id))
        finish()
    }

    private fun intentSchedule(artist_id: String, event_id: String, month: String, year: String) {
        startActivity(ScheduleDetailActivity.newIntent(applicationContext, artist_id, event_id, month, year))
        finish()
    }

    // Intent to MainActivity when version application in stated active
    private fun intentActive() {
        startActivity(MainActivity.newIntent(applicationContext))
        finish()
    }

    // Intent to App Store when version application in stated update
    private fun intentUpdate(packageName: String) {
        // Builds the store page link from the package name. For example, a store value of "a.b"
        // yields a link ending in details?id=a.b.
        startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")))
        finish()
    }

    /**
     * Every error alert ends the splash screen on submit. A retry comes only through onRetryClick.
     */
    private fun showError(message: String) {
        alert(message, object : OnAlertCallback {
            override fun onSubmit(dialog: DialogInterface) {
                dialog.dismiss()
                finish()
            }
        })
    }

    /**
     * This layout must contain the splash_background, splash_logo, splash_version and container
     * views that are looked up by id above.
     */
    override fun onInitialLayout(): Int {
        return R.layout.activity_splash
    }
}
