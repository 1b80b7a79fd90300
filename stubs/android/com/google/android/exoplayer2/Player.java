// A plain stand-in for ExoPlayer 2.8's Player interface, written for this project: the states, the
// listener types the app extends, and the calls the app and the stand-in control view make.
package com.google.android.exoplayer2;

public interface Player {

    /** No media prepared, or loading it failed, or the player was stopped. */
    int STATE_IDLE = 1;
    /** The media is loading (after prepare or a seek) and cannot play yet. */
    int STATE_BUFFERING = 2;
    /** The media is loaded: the position advances while playWhenReady is true. */
    int STATE_READY = 3;
    /** The position reached the duration. */
    int STATE_ENDED = 4;

    /** Receives the player's events on the app's main looper. Every method does nothing unless overridden. */
    interface EventListener {

        /** Called when the state or playWhenReady changes. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        /** Called when the media could not be loaded; the player is IDLE afterwards. */
        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    /** An EventListener base class whose methods do nothing, for subclasses that override a few. */
    abstract class DefaultEventListener implements EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(long positionMs);

    /** Milliseconds, or C.TIME_UNSET until the media's duration is known. */
    long getDuration();

    long getCurrentPosition();
}
