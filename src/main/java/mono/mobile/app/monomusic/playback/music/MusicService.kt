/*
 * Runs a media browser service that serves the music library to clients and sends every transport
 * control to one shared MusicManager. onCreate builds the session, the notification manager, the
 * tracking presenter and then the manager, whose status callback pushes each playback state to
 * both the session and the notification. The first rendered frame starts a tracking call, and its
 * response id is stored in id. Completion ends tracking with that id, then either skips ahead or
 * replays the current item. Play, resume and skip requests all end up in onPlayFromMediaId.
 */
package mono.mobile.app.monomusic.playback.music

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserServiceCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.exoplayer2.ExoPlaybackException

import mono.mobile.app.monomusic.model.trackingplay.ResponseSinglePlayModel
import mono.mobile.app.monomusic.mvp.trackingplay.TrackingPlayCallback
import mono.mobile.app.monomusic.mvp.trackingplay.TrackingPlayPresenter
import mono.mobile.app.monomusic.mvp.trackingplay.TrackingPlayPresenterImpl
import mono.mobile.app.monomusic.type.AppPlatform
import mono.mobile.app.monomusic.utility.BaseApplication

class MusicService  : MediaBrowserServiceCompat(), TrackingPlayCallback {

    private val TAG = MusicService::class.java.simpleName

    private lateinit var mSession: MediaSessionCompat
    private lateinit var presenter: TrackingPlayPresenter
    private lateinit var application: BaseApplication

    var mediaNotificationManager: MediaNotificationManager? = null


    /**
     * Tracking id from the latest start response; it stays empty until a non-null response
     * arrives, so an early completion ends tracking with an empty id.
     */
    private var id: String = ""

    /**
     * Held in the companion, so each onCreate replaces the one instance that all code reading
     * MusicService.mPlayback sees.
     */
    companion object {
        var mPlayback: MusicManager? = null
    }

    override fun onCreate() {
        super.onCreate()

        application = getApplication() as BaseApplication

        // Start a new MediaSession
        mSession = MediaSessionCompat(this, MusicService::class.java.simpleName)
        mSession.setCallback(mCallback)
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // Publishing the token lets browser clients connect to this session.
        sessionToken = mSession.sessionToken

        mediaNotificationManager = MediaNotificationManager(this)

        presenter = TrackingPlayPresenterImpl(this)

        // The status callback uses mediaNotificationManager, so that manager must be created
        // before playback starts.
        mPlayback = MusicManager(this, this, object : MusicManager.Callback {
            override fun onPlaybackStatusChanged(state: PlaybackStateCompat) {
                mSession.setPlaybackState(state)
                mediaNotificationManager!!.update(mPlayback?.currentMedia, state, sessionToken)
            }
        })

        mPlayback!!.addOnPlayerManagerListener(object : MusicManager.OnPlayerManagerListener {
            override fun onBuffer(isBuffer: Boolean) {}

            @SuppressLint("HardwareIds")
            override fun onFirstFrame(frameTime: Long) {
                val uid = Settings.Secure.getString(applicationContext.contentResolver, "android_id")
                // The media id must hold at least one underscore, and the text after the first one
                // is sent as the track id: for example, "a_42" gives "42".
                presenter.onTrackingStart(application, mPlayback?.currentMediaId?.split("_")?.get(1)!!,
                        MusicLibrary.getPlaylistId(mPlayback?.currentMediaId)!!,uid,AppPlatform.ANDROID)
            }

            override fun onComplete() {
                presenter.onTrackingEnd(application, id)
                // When MusicLibrary.isRepeatable() is true, playback moves to the next song;
                // otherwise the same id is loaded again through onPlayFromMediaId.
                if (MusicLibrary.isRepeatable()) {
                    mCallback.onSkipToNext()
                } else {
                    mCallback.onPlayFromMediaId(mPlayback?.currentMediaId, null)
                }
            }

            override fun onError(error: ExoPlaybackException) {}
        })
    }

    override fun onDestroy() {
        mediaNotificationManager!!.remove()
        mPlayback?.release()
        mSession.release()
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // parentId is ignored, so every parent gets the full item list.
        result.sendResult(MusicLibrary.getMediaItems().toMutableList())
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        return MediaBrowserServiceCompat.BrowserRoot(MusicLibrary.getRoot(), null)
    }

    override fun onStartPlayCallback(response: ResponseSinglePlayModel?) {
        // A null response keeps the previous id.
        if (response != null) {
            id = response.id
        }
    }

    override fun onEndPlayCallback(response: ResponseSinglePlayModel?) {}

    override fun onError() {}

    var mCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            if (mediaId != null) {
                // The session is marked active before metadata and playback are set, so it takes
                // media button events for this item.
                mSession.isActive = true

                val metadata = MusicLibrary.getMetadata(this@MusicService, mediaId)
                mSession.setMetadata(metadata)
                mPlayback?.init(this@MusicService, metadata)
            }
        }

        // Play goes through init, which resumes the paused media where it stopped.
        override fun onPlay() {if (mPlayback?.currentMediaId != null)  onPlayFromMediaId(mPlayback?.currentMediaId, null)}

        override fun onPause() {mPlayback?.pause()}

        // Stopping the service leads to onDestroy, which releases the notification, the player and
        // the session.
        override fun onStop() {this@MusicService.stopSelf()}

        // The next id comes from the current one; whatever MusicLibrary returns is passed on, and
        // a null id does nothing.
        override fun onSkipToNext() { onPlayFromMediaId(MusicLibrary.getNextSong(mPlayback?.currentMediaId), null)}

        override fun onSkipToPrevious() { onPlayFromMediaId(MusicLibrary.getPreviousSong(mPlayback?.currentMediaId), null)}
    }
}
