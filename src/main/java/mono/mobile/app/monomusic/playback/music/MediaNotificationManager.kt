/*
 * Builds and posts the media-style notification for the music service. Its play, pause, next and
 * previous buttons send broadcasts scoped to the app's package, and this same object receives them
 * and forwards them to the service's session callback. The constructor must run before update: it
 * creates the actions, registers the receiver, creates a low-importance channel on Android O and
 * later, and clears old notifications. On a stopped state, update tears everything down. Otherwise
 * it loads album art with Glide and, when the bitmap arrives, builds the notification and moves
 * the service into or out of the foreground. mStarted and mStopCount are shared between update and
 * that asynchronous callback.
 */
package mono.mobile.app.monomusic.playback.music

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import mono.mobile.app.monomusic.PlaybackMusicActivity
import mono.mobile.app.monomusic.R
import mono.mobile.app.monomusic.glide.GlideApp

/**
 * Keeps track of the media notification for a given MediaSession and
 * keeps the music service in the foreground while playing.
 */
class MediaNotificationManager(private val service: MusicService) :
        BroadcastReceiver() {

    /**
     * Used by all four broadcast PendingIntents and by the content intent. The four broadcasts
     * still stay distinct because their Intent actions differ.
     */
    private val REQUEST_CODE = 100

    private val TAG = MediaNotificationManager::class.java.simpleName
    /**
     * Serves both as the notification id and, as the string "412", as the channel id used by the
     * builder.
     */
    private val NOTIFICATION_ID = 412
    private val ACTION_PAUSE = "mono.mobile.app.monomusic.pause"
    private val ACTION_PLAY = "mono.mobile.app.monomusic.play"
    private val ACTION_NEXT = "mono.mobile.app.monomusic.next"
    private val ACTION_PREV = "mono.mobile.app.monomusic.prev"

    private val mPlayAction: NotificationCompat.Action
    private val mPauseAction: NotificationCompat.Action
    private val mNextAction: NotificationCompat.Action
    private val mPrevAction: NotificationCompat.Action

    private val mNotificationmanager: NotificationManager

    /**
     * True between the startForeground call on the first playing update and the next non-playing
     * update, so later playing updates only re-notify.
     */
    private var mStarted = false

    /**
     * Incremented on every stop. The Glide callback compares it with the value captured when its
     * request began, so a bitmap that arrives after a stop cannot repost the notification.
     */
    private var mStopCount = 0

    init {
        val pkg = service.packageName
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating this
        // one.
        val playIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                Intent(ACTION_PLAY).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT)

        val pauseIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                Intent(ACTION_PAUSE).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT)

        val nextIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                Intent(ACTION_NEXT).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT)

        val prevIntent = PendingIntent.getBroadcast(service, REQUEST_CODE,
                Intent(ACTION_PREV).setPackage(pkg),
                PendingIntent.FLAG_CANCEL_CURRENT)

        mPlayAction = NotificationCompat.Action(
                R.drawable.ic_notification_play,
                service.getString(R.string.label_play), playIntent)
        mPauseAction = NotificationCompat.Action(
                R.drawable.ic_notification_pause,
                service.getString(R.string.label_pause), pauseIntent)
        mNextAction = NotificationCompat.Action(
                R.drawable.ic_notification_skip_next,
                service.getString(R.string.label_next), nextIntent)
        mPrevAction = NotificationCompat.Action(
                R.drawable.ic_notification_skip_prev,
                service.getString(R.string.label_previous), prevIntent)

        val filter = IntentFilter()
        filter.addAction(ACTION_NEXT)
        filter.addAction(ACTION_PAUSE)
        filter.addAction(ACTION_PLAY)
        filter.addAction(ACTION_PREV)
        // Paired with the unregisterReceiver calls in update and remove. Unregistering twice
        // throws IllegalArgumentException, which both of those calls catch.
        service.registerReceiver(this, filter)

        mNotificationmanager = service
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NOTIFICATION_ID.toString(), "MonoMusicNotification",
                    NotificationManager.IMPORTANCE_LOW)
            mNotificationmanager.createNotificationChannel(channel)
        }

        // Clears any notification this app left posted, such as one from an earlier instance.
        mNotificationmanager.cancelAll()
    }

    /**
     * Maps each button action to the matching session callback method; a null or unknown action
     * does nothing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        if (action == ACTION_PAUSE) {
            service.mCallback.onPause()
        } else if (action == ACTION_PLAY) {
            service.mCallback.onPlay()
        } else if (action == ACTION_NEXT) {
            service.mCallback.onSkipToNext()
        } else if (action == ACTION_PREV) {
            service.mCallback.onSkipToPrevious()
        }
    }

    /**
     * Posts or updates the notification for the given playback state. When
     * playback is stopped the notification is removed and the service stops.
     */
    fun update(metadata: MediaMetadataCompat?, state: PlaybackStateCompat,
               token: MediaSessionCompat.Token?) {
        // STATE_NONE is treated the same as STATE_STOPPED: leave the foreground, remove the
        // notification, stop listening and stop the service.
        if (state.state == PlaybackStateCompat.STATE_STOPPED || state.state ==
                PlaybackStateCompat.STATE_NONE) {
            // Remove the media style notification
            mStopCount++
            service.stopForeground(true)
            // The receiver may already be gone after remove() or an earlier stop.
            try {
                service.unregisterReceiver(this)
            } catch (ex: IllegalArgumentException) {
                // ignore if the receiver is not registered

            }

            service.stopSelf()
            return
        }
        // Not stopped but without metadata: whatever notification is already posted stays
        // unchanged.
        if (metadata == null) {
            return
        }

        val isPlaying = state.state == PlaybackStateCompat.STATE_PLAYING

        val notificationBuilder = NotificationCompat.Builder(service, NOTIFICATION_ID.toString())
        val description: MediaDescriptionCompat = metadata.getDescription()
        // Snapshot for the stale-result check in onResourceReady.
        val stopCount = mStopCount

        GlideApp.with(service.applicationContext)
                .asBitmap()
                .load(MusicLibrary.getAlbumRes(description.mediaId))
                .into(object : CustomTarget<Bitmap>() {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Example: this request captured 0, then a stop raised mStopCount to 1
                        // before the bitmap loaded; 0 != 1, so the result is dropped.
                        if (stopCount != mStopCount) {
                            return
                        }
                        // The compact view shows actions 0, 1 and 2 in the order they are added
                        // below: previous, play/pause, next, when both skips are allowed.
                        notificationBuilder.setStyle(
                                android.support.v4.media.app.NotificationCompat.MediaStyle()
                                        .setMediaSession(token)
                                        .setShowActionsInCompactView(0, 1, 2))
                                .setColor(service.application.resources.getColor(R.color.colorPrimary))
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                                // When the user clicks on the notification, launch activity
                                .setContentIntent(createContentIntent())
                                // Title - Usually Song name.
                                .setContentTitle(description.title)
                                // Subtitle - Usually Artist name.
                                .setContentText(description.subtitle)
                                .setLargeIcon(resource)
                                .setOngoing(isPlaying)
                                .setWhen(if (isPlaying) System.currentTimeMillis() - state.position else 0)
                                .setShowWhen(false)
                                .setUsesChronometer(false)

                        // The buttons follow the session's allowed-actions bitmask; play/pause is
                        // always added.
                        if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
                            notificationBuilder.addAction(mPrevAction)
                        }
                        notificationBuilder.addAction(if (isPlaying) mPauseAction else
                            mPlayAction)
                        if (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
                            notificationBuilder.addAction(mNextAction)
                        }

                        val notification = notificationBuilder.build()

                        // The first playing update calls startService so the service is in the
                        // started state, then calls startForeground.
                        if (isPlaying && !mStarted) {
                            service.startService(Intent(service.applicationContext, MusicService::class.java))
                            service.startForeground(NOTIFICATION_ID, notification)
                            mStarted = true
                        } else {
                            // Pausing calls stopForeground(false), which keeps the notification
                            // but lets it be dismissed, since setOngoing is false. Clearing
                            // mStarted makes the next play re-enter the foreground.
                            if (!isPlaying) {
                                service.stopForeground(false)
                                mStarted = false
                            }
                            mNotificationmanager.notify(NOTIFICATION_ID, notification)
                        }
                    }

                    // No placeholder is shown; the notification keeps whatever bitmap it was built
                    // with.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }


    /**
     * Removes the music notification
     */
    fun remove() {
        // Only unregisters the receiver. The exception is swallowed when it is already
        // unregistered, for example after a stop in update.
        try {
            service.unregisterReceiver(this)
        } catch (ex: IllegalArgumentException) {
            // ignore if the receiver is not registered

        }

    }

    /**
     * Opens PlaybackMusicActivity; SINGLE_TOP reuses the instance if it is already on top instead
     * of stacking a new one.
     */
    private fun createContentIntent(): PendingIntent {
        val openUI = Intent(service, PlaybackMusicActivity::class.java)
        openUI.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return PendingIntent.getActivity(service, REQUEST_CODE, openUI, PendingIntent.FLAG_CANCEL_CURRENT)
    }
}
