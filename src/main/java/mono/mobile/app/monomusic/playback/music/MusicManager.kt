/*
 * Wraps one ExoPlayer instance for the music service: init() builds the player when needed, picks
 * a media source from the song URI and asks for audio focus, while pause(), resume(), reset() and
 * release() move playback between states. mState holds a PlaybackStateCompat state, and each place
 * that sets it publishes a fresh PlaybackStateCompat through Callback. Player events reach the
 * single OnPlayerManagerListener through a MusicEventListener attached when the player is built.
 * Focus changes pause, duck or resume playback, and mPlayOnFocusGain remembers a play request made
 * while focus was denied.
 */
package mono.mobile.app.monomusic.playback.music

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import mono.mobile.app.monomusic.R

class MusicManager(
        context: Context,
        service: MusicService,
        callback: Callback
) : AdsMediaSource.MediaSourceFactory, AudioManager.OnAudioFocusChangeListener {

    private val TAG = MusicManager::class.java.simpleName

    /**
     * Must be set through addOnPlayerManagerListener before the player reports any event; as a
     * lateinit, reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var onPlayerManagerListener: OnPlayerManagerListener

    private val mAudioManager: AudioManager

    private val mCallback: Callback

    private val mService: MusicService

    /**
     * Used only for DASH and SmoothStreaming manifests; unlike mediaDataSourceFactory it has no
     * bandwidth meter attached.
     */
    private val manifestDataSourceFactory: DataSource.Factory

    private val mediaDataSourceFactory: DataSource.Factory

    private var mCurrentMedia: MediaMetadataCompat? = null

    /**
     * Null before the first init() and after reset() or release(); the getters below return
     * defaults in that case.
     */
    var player: SimpleExoPlayer? = null
        private set

    /**
     * Set when a focus request is denied; it makes isPlaying report true and lets a later focus
     * gain resume playback.
     */
    private var mPlayOnFocusGain: Boolean = false

    /**
     * Holds a PlaybackStateCompat state constant; the initial 0 is STATE_NONE, which init() treats
     * like any non-stopped state.
     */
    private var mState: Int = 0

    /**
     * Only setVolume() updates this, so ducking in onAudioFocusChange does not change what the
     * next toggle does.
     */
    private var mVolume: Float = 0.toFloat()

    val currentMedia: MediaMetadataCompat?
        get() = mCurrentMedia

    val currentMediaId: String?
        get() = if (mCurrentMedia != null) {
            mCurrentMedia!!.description.mediaId
        } else null

    /**
     * Written only by reset(), so a player rebuilt after reset() resumes where the old one
     * stopped.
     */
    private var contentPosition: Long = 0

    /**
     * The player reports a Long in milliseconds; the Int conversion wraps past 2147483647 ms,
     * about 24.8 days.
     */
    val currentPosition: Int
        get() = if (player != null) player!!.currentPosition.toInt() else 0

    val volume: Float?
        get() = if (player != null) player!!.volume else null

    /**
     * May be C.TIME_UNSET while the player does not yet know the duration.
     */
    val duration: Long
        get() = if (player != null) {
            player!!.duration

        } else 0

    init {
        this.mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.mService = service
        this.mCallback = callback
        manifestDataSourceFactory = DefaultDataSourceFactory(
                context, Util.getUserAgent(context, context.getString(R.string.app_name)))
        mediaDataSourceFactory = DefaultDataSourceFactory(
                context, Util.getUserAgent(context, context.getString(R.string.app_name)),
                DefaultBandwidthMeter())

    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun addOnPlayerManagerListener(onPlayerManagerListener: OnPlayerManagerListener) {
        this.onPlayerManagerListener = onPlayerManagerListener
    }

    /**
     * Flips between full volume and mute, starting from mVolume 0: the first call sets 1, stores
     * 1, and the next call sets 0.
     */
    fun setVolume() {
        player?.volume = if (mVolume == 0f) 1f else 0f
        // Without a player yet the toggle changes nothing.
        mVolume = player?.volume ?: mVolume
    }

    fun init(context: Context, metadata: MediaMetadataCompat) {

        val mediaId = metadata.description.mediaId
        // Ids are compared by their second "_"-separated part, so "a_7" and "b_7" count as the
        // same song; an id without "_" makes get(1) throw.
        val mediaIdCurrent = if (currentMediaId != null) currentMediaId!!.split("_")[1] else null
        val mediaIdTmp = mediaId?.split("_")?.get(1)

        // The same source is kept when the player is kept and the second "_"-separated part of the
        // ids matches; a new player (after reset()) has no source yet.
        val needsNewSource = mCurrentMedia == null || player == null || !(mediaIdCurrent == mediaIdTmp)

        if (player == null) {

            val bandwidthMeter = DefaultBandwidthMeter()
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)

            player = ExoPlayerFactory.newSimpleInstance(
                    context, DefaultTrackSelector(videoTrackSelectionFactory))
            player?.audioStreamType = AudioManager.STREAM_MUSIC

            // Inside run, this is the MusicEventListener, which is added to the player as its
            // event listener and forwards each event to onPlayerManagerListener.
            MusicEventListener(player).run {
                addOnFirstFrameListener(object : MusicEventListener.OnFirstFrameListener {
                    override fun onFirstFrame(contentPosition: Long) {
                        onPlayerManagerListener.onFirstFrame(contentPosition)
                    }
                })

                addOnCompleteListener(object : MusicEventListener.OnCompleteListener {
                    override fun onComplete() {
                        onPlayerManagerListener.onComplete()
                    }
                })

                addOnPlayerErrorListener(object : MusicEventListener.OnPlayerErrorListener {
                    override fun onError(exception: ExoPlaybackException) {
                        onPlayerManagerListener.onError(exception)
                    }
                })

                addOnPlayerBufferListener(object : MusicEventListener.OnPlayerBufferListener {
                    override fun onBuffer(buffer: Boolean) {
                        onPlayerManagerListener.onBuffer(buffer)
                    }
                })
                player?.addListener(this)
            }

        } else if (needsNewSource && player != null) {
            // stop(true) also clears the old source and position, so the new source starts clean.
            player!!.stop(true)
        }

        if (needsNewSource) {
            mCurrentMedia = metadata

            val mediaUri = Uri.parse(MusicLibrary.getSongUri(mediaId))
            val mediaSource = buildMediaSource(mediaUri)
            startPlayer(mediaSource)
        } else {
            // For the same song a non-paused player seeks to the saved position, while a paused
            // one just resumes where it is.
            if (mState != PlaybackStateCompat.STATE_PAUSED) {
                player?.seekTo(contentPosition)
            } else {
                resume()
            }
        }

        if (tryToGetAudioFocus()) {
            mPlayOnFocusGain = false

            // After release() the state is STOPPED and the player has no source, so a source is
            // built and prepared again; otherwise resume() only sets playWhenReady.
            if (mState != PlaybackStateCompat.STATE_STOPPED) {
                resume()
            } else {
                val mediaUri = Uri.parse(MusicLibrary.getSongUri(mediaId))
                val mediaSource = buildMediaSource(mediaUri)
                startPlayer(mediaSource)
            }

            // Publishing PLAYING happens only once focus is granted.
            mState = PlaybackStateCompat.STATE_PLAYING
            updatePlaybackState()
        } else {

            // The request is remembered and replayed by onAudioFocusChange when AUDIOFOCUS_GAIN
            // arrives.
            mPlayOnFocusGain = true
        }
    }

    /**
     * Seeking before prepare makes the new source start at contentPosition rather than at zero.
     */
    private fun startPlayer(mediaSource: MediaSource) {
        player?.seekTo(contentPosition)
        player?.prepare(mediaSource)
        player?.playWhenReady = true
    }

    /**
     * Counts a request still waiting for audio focus as playing, even though the player may not be
     * set to play.
     */
    val isPlaying: Boolean
        get() = if (mPlayOnFocusGain) {
            true
        } else player != null && player!!.playWhenReady

    /**
     * Focus is abandoned only when playback was actually stopped here, but the PAUSED state is
     * published in every case.
     */
    fun pause() {
        if (player != null && isPlaying) {
            player!!.playWhenReady = false
            mAudioManager.abandonAudioFocus(this)
        }

        mState = PlaybackStateCompat.STATE_PAUSED
        updatePlaybackState()
    }

    /**
     * Leaves mState and audio focus untouched; callers update them.
     */
    fun resume() {
        if (player != null) {
            player!!.playWhenReady = true
        }
    }

    /**
     * Keeps mCurrentMedia and mState, so the next init() sees a null player, builds a new one and
     * restarts the same song at the saved position.
     */
    fun reset() {
        if (player != null) {
            contentPosition = player!!.contentPosition
            player!!.release()
            player = null
        }
    }

    /**
     * Unlike reset(), the position is not saved, and the published state becomes STOPPED.
     */
    fun release() {
        mState = PlaybackStateCompat.STATE_STOPPED
        updatePlaybackState()

        mAudioManager.abandonAudioFocus(this)
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    /**
     * Passes this manager as the focus listener, so onAudioFocusChange receives later focus
     * events.
     */
    private fun tryToGetAudioFocus(): Boolean {
        val result = mAudioManager.requestAudioFocus(
                this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Full and transient losses pause; a duckable loss only lowers the volume; a gain resumes a
     * pending play request and restores full volume.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        var gainedFocus = false
        var canDuck = false

        when (focusChange) {

            AudioManager.AUDIOFOCUS_GAIN -> gainedFocus = true

            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
            }
        }

        // Any value other than GAIN or CAN_DUCK also lands here, including unlisted focus codes.
        if (!gainedFocus && !canDuck) {

            if (mState == PlaybackStateCompat.STATE_PLAYING) {
                pause()
                mState = PlaybackStateCompat.STATE_PAUSED
                updatePlaybackState()
            }
        } else {
            // With no player, a gain leaves mPlayOnFocusGain set, so isPlaying stays true.
            if (player != null) {
                if (mPlayOnFocusGain) {
                    mPlayOnFocusGain = false
                    resume()
                    mState = PlaybackStateCompat.STATE_PLAYING
                    updatePlaybackState()
                }
                // Example: LOSS_TRANSIENT_CAN_DUCK sets volume 0.2 and a following GAIN sets 1.0
                // again.
                val volume = if (canDuck) 0.2f else 1.0f
                player?.volume = volume
            }
        }
    }

    private fun getAvailableActions(): Long {
        var actions = (PlaybackStateCompat.ACTION_PLAY
                or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        // ACTION_PLAY is already in the base set, so the only difference between the branches is
        // whether ACTION_PAUSE is added.
        actions = if (isPlaying) {
            actions or PlaybackStateCompat.ACTION_PAUSE
        } else {
            actions or PlaybackStateCompat.ACTION_PLAY
        }

        return actions
    }

    private fun updatePlaybackState() {
        if (mCallback == null) {
            return
        }
        val stateBuilder = PlaybackStateCompat.Builder().setActions(getAvailableActions())

        // The elapsedRealtime timestamp and speed 1.0 let clients work out the position after this
        // update.
        stateBuilder.setState(mState, currentPosition.toLong(), 1.0f, SystemClock.elapsedRealtime())

        val tmpState = stateBuilder.build()

        mCallback.onPlaybackStatusChanged(tmpState)
    }

    interface Callback {

        fun onPlaybackStatusChanged(state: PlaybackStateCompat)
    }

    interface OnPlayerManagerListener {

        fun onComplete()

        fun onFirstFrame(contentPosition: Long)

        fun onError(exception: ExoPlaybackException)

        fun onBuffer(buffering: Boolean)

    }

    /**
     * SmoothStreaming is handled by buildMediaSource but is not listed here.
     */
    override fun getSupportedTypes(): IntArray {
        return intArrayOf(C.TYPE_DASH, C.TYPE_HLS, C.TYPE_OTHER)
    }

    /**
     * A null uri throws NullPointerException at the !! check.
     */
    override fun createMediaSource(uri: Uri?): MediaSource {
        return buildMediaSource(uri!!)
    }

    @SuppressLint("SwitchIntDef")
    private fun buildMediaSource(uri: Uri): MediaSource {
        // ExoPlayer infers the type from the URI's file extension, falling back to TYPE_OTHER for
        // plain media files.
        val type = Util.inferContentType(uri)
        when (type) {
            C.TYPE_DASH -> return DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                    manifestDataSourceFactory)
                    .createMediaSource(uri)
            C.TYPE_SS -> return SsMediaSource.Factory(
                    DefaultSsChunkSource.Factory(mediaDataSourceFactory),
                    manifestDataSourceFactory)
                    .createMediaSource(uri)
            C.TYPE_HLS -> return HlsMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(uri)
            C.TYPE_OTHER -> return ExtractorMediaSource.Factory(mediaDataSourceFactory)
                    .createMediaSource(uri)
            else -> {
                // Any type not matched above ends here as an IllegalStateException, which callers
                // such as init() do not catch.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }
}
