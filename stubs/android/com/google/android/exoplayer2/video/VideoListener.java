// A plain stand-in for ExoPlayer 2.8's VideoListener, written for this project.
package com.google.android.exoplayer2.video;

public interface VideoListener {

    /** Not called by the stand-in player: it renders no frames, so it knows no video size. */
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /** Called once per prepared video media, when it has loaded, just before the player reports STATE_READY. */
    default void onRenderedFirstFrame() {
    }
}
