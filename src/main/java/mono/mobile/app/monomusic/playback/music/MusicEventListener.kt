/*
 * Turns ExoPlayer state and error callbacks into four single-listener interfaces: start of
 * playback from zero, buffering start and end, playback end, and errors. It registers itself on
 * the player only as a video listener, so the player must also take it as an event listener for
 * onPlayerStateChanged to run. Each listener is lateinit, so the matching setter must be called
 * before that event fires. The isBuffered and isComplete flags keep repeated state reports from
 * firing duplicate callbacks.
 */
package mono.mobile.app.monomusic.playback.music

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoListener

class MusicEventListener(player: SimpleExoPlayer?) : Player.DefaultEventListener(), VideoListener {
    private val TAG = MusicEventListener::class.java.simpleName

    /**
     * Each add… call replaces the previous listener; reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bufferListener: OnPlayerBufferListener
    private lateinit var completeListener: OnCompleteListener
    private lateinit var firstFrameListener: OnFirstFrameListener
    private lateinit var playerErrorListener : OnPlayerErrorListener

    private var player : SimpleExoPlayer? = player
    /**
     * True while not buffering. It starts true so the first BUFFERING report fires onBuffer(true).
     */
    private var isBuffered = true
    /**
     * Armed flag for onComplete. It is cleared after firing and re-armed only when READY follows a
     * buffering period.
     */
    private var isComplete = true

    init {
        player?.addVideoListener(this)
    }

    interface OnFirstFrameListener {
        fun onFirstFrame(position : Long)
    }

    interface OnCompleteListener {
        fun onComplete()
    }

    interface OnPlayerErrorListener {
        fun onError(error : ExoPlaybackException)
    }

    interface OnPlayerBufferListener{
        fun onBuffer(isBuffer : Boolean)
    }

    fun addOnFirstFrameListener(firstFrameListener: OnFirstFrameListener){
        this.firstFrameListener = firstFrameListener
    }

    fun addOnCompleteListener(completeListener: OnCompleteListener){
        this.completeListener = completeListener
    }

    fun addOnPlayerErrorListener(playerErrorListener: OnPlayerErrorListener){
        this.playerErrorListener = playerErrorListener
    }

    fun addOnPlayerBufferListener(bufferListener: OnPlayerBufferListener){
        this.bufferListener = bufferListener
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState){
            Player.STATE_READY -> {
                // Fires on each READY report at position 0 while playWhenReady is set, not just
                // once per track.
                if (playWhenReady && player!!.contentPosition == 0L) {
                    firstFrameListener.onFirstFrame(player!!.contentPosition)
                }
                if (!isBuffered){
                    // Reports false, meaning buffering ended. Trace: BUFFERING gives
                    // onBuffer(true) and isBuffered=false; the next READY gives onBuffer(false)
                    // and isBuffered=true.
                    bufferListener.onBuffer(isBuffered)
                    isBuffered = true
                    isComplete = true
                }
            }
            Player.STATE_BUFFERING -> {
                if (isBuffered) {
                    bufferListener.onBuffer(isBuffered)
                    isBuffered = false
                }
            }
            Player.STATE_ENDED -> {
                if (isComplete) {
                    completeListener.onComplete()
                    isComplete = false
                }
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        super.onPlayerError(error)
        // A null error makes !! throw a NullPointerException.
        playerErrorListener.onError(error!!)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {

    }
}
