/*
 * Turns ExoPlayer playback-state changes, errors and the first rendered frame into single-method
 * callbacks. The constructor registers it only as a video listener. State and error events reach
 * it only where it is also added as a player event listener. Two flags debounce repeated states,
 * and each callback field is lateinit, so it must be set before its event fires.
 */
package mono.mobile.app.monomusic.playback.video

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoListener

class VideoEventListener(private var player: SimpleExoPlayer?):
    Player.DefaultEventListener(), VideoListener {
    interface OnCompleteListener {
        fun onComplete()
    }
    interface OnPlayerErrorListener{
        fun onError(error:ExoPlaybackException)
    }

    interface OnPlayerBufferListener{
        fun onBuffer(isBuffer:Boolean)
    }

    interface OnFirstFrameListener{
        fun onFristFrame(position:Long)
    }

    private lateinit var firstFrameListener:OnFirstFrameListener
    private lateinit var completeListener:OnCompleteListener
    private lateinit var playerErrorListener:OnPlayerErrorListener
    private lateinit var bufferListener:OnPlayerBufferListener

    /**
     * True while the end of playback has not been reported; it is re-armed only when READY follows
     * buffering.
     */
    private var isComplete:Boolean = true

    /**
     * True when no buffering start is outstanding; BUFFERING clears it and READY restores it.
     */
    private var isBuffered:Boolean = true


    init {
        // With a null player no video events arrive, and onRenderedFirstFrame is never called.
        player?.addVideoListener(this);
    }


    override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
    ) {
    }

    fun addOnFirstFrameListener(firstFrameListener: OnFirstFrameListener) {
        this.firstFrameListener = firstFrameListener
    }

    fun addOnCompleteListener(completeListener: OnCompleteListener) {
        this.completeListener = completeListener
    }

    fun addOnPlayerErrorListener(playerErrorListener: OnPlayerErrorListener) {
        this.playerErrorListener = playerErrorListener
    }

    fun addOnPlayerBufferListener(bufferListener: OnPlayerBufferListener) {
        this.bufferListener = bufferListener
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Each transition is reported once: buffering start, ready again, and end of playback
        when(playbackState){
            Player.STATE_BUFFERING ->{
                if(isBuffered){
                    bufferListener.onBuffer(isBuffered)
                    isBuffered = false
                }
            }
            Player.STATE_ENDED ->{
                if(isComplete){
                completeListener.onComplete()
                isComplete = false
                }
            }
            Player.STATE_READY ->{
                if(!isBuffered) {
                    // isBuffered is false here, so the listener receives false to mean buffering
                    // has ended.
                    bufferListener.onBuffer(isBuffered);
                    isBuffered = true
                    // Re-arms completion, so a later end is reported only if playback passed
                    // through buffering and ready again.
                    isComplete = true
                }
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        super.onPlayerError(error)
        playerErrorListener.onError(error!!)
    }

    override fun onRenderedFirstFrame() {
        // Only report the first frame when playback starts from the beginning
        if(player?.contentPosition!! == 0L){
        firstFrameListener.onFristFrame(player?.contentPosition!!)
        }
    }
}
