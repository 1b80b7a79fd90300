/*
 * Robolectric shadows that let a MediaSession and the MediaControllers built on its token talk to
 * each other within one process. Sessions and controllers add weak references of themselves to the
 * shared MediaSessions lists when they are constructed, and are matched by token equality. A
 * session's new metadata or playback state goes to each matching controller's shadow and to that
 * controller's own callback stub. Transport controls go the other way, to the session's callback
 * stub, with this app's package name, pid and uid. A controller built after its session starts
 * from the session's last stored metadata and state.
 */
package launcher

import android.content.Context
import android.media.MediaMetadata
import android.media.session.ISessionCallback
import android.media.session.ISessionControllerCallback
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.lang.ref.WeakReference

/**
 * The device's media session service, which Robolectric leaves out: as the system does between
 * apps, it hands a controller's transport controls to its session's callback (through the
 * session's ISessionCallback) and a session's metadata, playback state and release to the
 * callbacks of its controllers (through their ISessionControllerCallback). Named in
 * robolectric.properties, so the launcher and the tests run with it.
 */
internal object MediaSessions {
    /**
     * Weak, so the registry does not keep sessions alive; entries leave only on a release, where
     * cleared ones are dropped too.
     */
    val sessions = ArrayList<WeakReference<MediaSession>>()
    /**
     * Cleared entries are dropped each time a new controller is constructed.
     */
    val controllers = ArrayList<WeakReference<MediaController>>()

    /**
     * Cleared references are skipped; if several live sessions share the token, the one added last
     * is returned, and null when none matches.
     */
    fun sessionOf(token: MediaSession.Token?): MediaSession? =
            sessions.mapNotNull { it.get() }.lastOrNull { it.sessionToken == token }

    fun controllersOf(session: MediaSession): List<MediaController> =
            controllers.mapNotNull { it.get() }.filter { it.sessionToken == session.sessionToken }

    /**
     * Reads the controller's private mCbStub field, the stub through which session events reach
     * the controller; the cast throws if the field holds another type.
     */
    fun callbackOf(controller: MediaController) =
            ReflectionHelpers.getField<Any>(controller, "mCbStub") as ISessionControllerCallback
}

@Implements(MediaSession::class)
class HostMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var session: MediaSession
    /**
     * Kept so that a controller constructed later can start from the last value set here.
     */
    var metadata: MediaMetadata? = null
        private set
    var playbackState: PlaybackState? = null
        private set

    @Implementation
    override fun __constructor__(context: Context, tag: String) {
        super.__constructor__(context, tag)
        MediaSessions.sessions.add(WeakReference(session))
    }

    /**
     * Stores the value before the loop, so a controller built while the callbacks run already
     * reads it; each controller's shadow is updated so its getter returns the value, and its stub
     * is told of the change.
     */
    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        this.metadata = metadata
        for (c in MediaSessions.controllersOf(session)) {
            Shadow.extract<ShadowMediaController>(c).setMetadata(metadata)
            MediaSessions.callbackOf(c).onMetadataChanged(metadata)
        }
    }

    /**
     * Same order as setMetadata: store first, then each controller's shadow and its stub.
     */
    @Implementation
    protected fun setPlaybackState(state: PlaybackState?) {
        playbackState = state
        for (c in MediaSessions.controllersOf(session)) {
            Shadow.extract<ShadowMediaController>(c).setPlaybackState(state)
            MediaSessions.callbackOf(c).onPlaybackStateChanged(state)
        }
    }

    @Implementation
    protected fun release() {
        // Controllers are told first, while this session is still registered; after the removal
        // sessionOf no longer finds it, so transport controls from those controllers do nothing.
        MediaSessions.controllersOf(session).forEach { MediaSessions.callbackOf(it).onSessionDestroyed() }
        MediaSessions.sessions.removeAll { it.get() == null || it.get() === session }
    }
}

@Implements(MediaController::class)
class HostMediaController : ShadowMediaController() {
    @RealObject
    private lateinit var controller: MediaController

    @ForType(MediaController::class)
    private interface Real {
        @Direct
        fun registerCallback(callback: MediaController.Callback, handler: Handler?)

        @Direct
        fun unregisterCallback(callback: MediaController.Callback)
    }

    @Implementation
    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        MediaSessions.controllers.removeAll { it.get() == null }
        MediaSessions.controllers.add(WeakReference(controller))
        // With no matching session yet, the controller holds no metadata or state until the
        // session next sets them.
        val session = MediaSessions.sessionOf(token) ?: return
        val shadow = Shadow.extract<HostMediaSession>(session)
        setMetadata(shadow.metadata)
        setPlaybackState(shadow.playbackState)
    }

    /** Kept by the shadow and by the controller itself, so the session's changes reach it. */
    @Implementation
    override fun registerCallback(callback: MediaController.Callback, handler: Handler?) {
        super.registerCallback(callback, handler)
        // Then registered with the framework controller itself, past this override.
        reflector(Real::class.java, controller).registerCallback(callback, handler)
    }

    @Implementation
    override fun unregisterCallback(callback: MediaController.Callback) {
        super.unregisterCallback(callback)
        reflector(Real::class.java, controller).unregisterCallback(callback)
    }
}

@Implements(MediaController.TransportControls::class)
class HostTransportControls {
    @RealObject
    private lateinit var controls: MediaController.TransportControls

    /** The session's callback, as the system calls it for a controller of this app. */
    private fun send(call: (ISessionCallback, String, Int, Int) -> Unit) {
        // this$0 is the outer MediaController held by the inner TransportControls instance.
        val controller = ReflectionHelpers.getField<MediaController>(controls, "this$0")
        // Without a matching session the transport call does nothing.
        val session = MediaSessions.sessionOf(controller.sessionToken) ?: return
        val callback = ReflectionHelpers.getField<Any>(session, "mCbStub") as ISessionCallback
        // This process's package name, pid and uid are passed as the caller's identity.
        call(callback, RuntimeEnvironment.getApplication().packageName, Process.myPid(), Process.myUid())
    }

    @Implementation
    protected fun play() = send { s, p, pid, uid -> s.onPlay(p, pid, uid) }

    @Implementation
    protected fun playFromMediaId(mediaId: String?, extras: Bundle?) = send { s, p, pid, uid -> s.onPlayFromMediaId(p, pid, uid, mediaId, extras) }

    @Implementation
    protected fun pause() = send { s, p, pid, uid -> s.onPause(p, pid, uid) }

    @Implementation
    protected fun stop() = send { s, p, pid, uid -> s.onStop(p, pid, uid) }

    @Implementation
    protected fun skipToNext() = send { s, p, pid, uid -> s.onNext(p, pid, uid) }

    @Implementation
    protected fun skipToPrevious() = send { s, p, pid, uid -> s.onPrevious(p, pid, uid) }

    @Implementation
    protected fun seekTo(position: Long) = send { s, p, pid, uid -> s.onSeekTo(p, pid, uid, position) }
}
