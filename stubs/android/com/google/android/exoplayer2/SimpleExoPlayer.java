// A plain stand-in for ExoPlayer 2.8's SimpleExoPlayer, written for this project. A media player is
// a renderer and a device, which this is not: it decodes and outputs nothing. It loads the media
// from its URL on a background thread, takes the duration from it (see the media sources), and plays
// it on the app's clock: the position advances with SystemClock.uptimeMillis() while playWhenReady
// is true and the state is READY, and STATE_ENDED is posted on the main looper for when the
// position reaches the duration. Every listener is called on the main looper.
package com.google.android.exoplayer2;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = new Runnable() {
        @Override
        public void run() {
            onEndOfMedia();
        }
    };

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private float volume = 1f;
    private int audioStreamType = AudioManager.STREAM_MUSIC;

    private long durationMs = C.TIME_UNSET;
    /** The position at anchorUptimeMs; it advances from there while playing. */
    private long anchorPositionMs;
    private long anchorUptimeMs;
    /** Bumped by every prepare, stop and release, so the result of an earlier load is dropped. */
    private int loadGeneration;

    SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    /**
     * Loads the media of mediaSource on a background thread: STATE_BUFFERING now, then STATE_READY
     * (and, for video, the first frame) when it has loaded, or onPlayerError and STATE_IDLE when it
     * could not be loaded. A position set by seekTo before this call is kept.
     */
    public void prepare(final MediaSource mediaSource) {
        final int generation = ++loadGeneration;
        handler.removeCallbacks(endOfMedia);
        durationMs = C.TIME_UNSET;
        setState(STATE_BUFFERING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException failure;
                try {
                    final MediaSource.LoadedMedia media = mediaSource.load();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoaded(generation, media);
                        }
                    });
                    return;
                } catch (IOException e) {
                    failure = e;
                } catch (RuntimeException e) {
                    // e.g. a malformed URI: reported like any other load failure.
                    failure = new IOException(e);
                }
                final IOException error = failure;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadFailed(generation, error);
                    }
                });
            }
        }, "SimpleExoPlayer:load").start();
    }

    private void onLoaded(int generation, MediaSource.LoadedMedia media) {
        if (generation != loadGeneration) {
            return;
        }
        durationMs = media.durationMs;
        anchorPositionMs = Math.min(anchorPositionMs, durationMs);
        // As with a video renderer, the first frame is out before the player is ready.
        if (media.hasVideo) {
            for (VideoListener listener : videoListeners) {
                listener.onRenderedFirstFrame();
            }
        }
        if (generation == loadGeneration) {
            anchorUptimeMs = SystemClock.uptimeMillis();
            setState(STATE_READY);
        }
    }

    private void onLoadFailed(int generation, IOException e) {
        if (generation != loadGeneration) {
            return;
        }
        ExoPlaybackException error = ExoPlaybackException.createForSource(e);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void onEndOfMedia() {
        anchorPositionMs = durationMs;
        anchorUptimeMs = SystemClock.uptimeMillis();
        setState(STATE_ENDED);
    }

    /** Stops loading and playing: STATE_IDLE. With reset, the position and the media are forgotten too. */
    public void stop(boolean reset) {
        loadGeneration++;
        holdPosition();
        if (reset) {
            anchorPositionMs = 0;
            durationMs = C.TIME_UNSET;
        }
        setState(STATE_IDLE);
    }

    /** Stops without telling the listeners, and drops them: the player is not used again. */
    public void release() {
        loadGeneration++;
        handler.removeCallbacks(endOfMedia);
        holdPosition();
        playbackState = STATE_IDLE;
        listeners.clear();
        videoListeners.clear();
    }

    /**
     * Moves the position (clamped to the media). A loaded media is read again from there:
     * STATE_BUFFERING, then STATE_READY on the main looper.
     */
    @Override
    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        anchorPositionMs = position;
        anchorUptimeMs = SystemClock.uptimeMillis();
        if (playbackState == STATE_READY || playbackState == STATE_ENDED) {
            final int generation = loadGeneration;
            setState(STATE_BUFFERING);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (generation == loadGeneration && playbackState == STATE_BUFFERING) {
                        anchorUptimeMs = SystemClock.uptimeMillis();
                        setState(STATE_READY);
                    }
                }
            });
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        holdPosition();
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        if (!isAdvancing()) {
            return anchorPositionMs;
        }
        long position = anchorPositionMs + (SystemClock.uptimeMillis() - anchorUptimeMs);
        return Math.min(position, durationMs);
    }

    /** No ads ever play, so the content position is the position. */
    public long getContentPosition() {
        return getCurrentPosition();
    }

    /** Kept and returned; nothing is output. */
    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** Kept and returned; nothing is output. */
    public int getAudioStreamType() {
        return audioStreamType;
    }

    public void setAudioStreamType(int audioStreamType) {
        this.audioStreamType = audioStreamType;
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY && durationMs != C.TIME_UNSET;
    }

    /** Fixes the advancing position at now, before the state or playWhenReady changes. */
    private void holdPosition() {
        anchorPositionMs = getCurrentPosition();
        anchorUptimeMs = SystemClock.uptimeMillis();
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        holdPosition();
        playbackState = state;
        notifyStateChanged();
    }

    /** Tells the listeners and schedules the end of the media when the position now advances. */
    private void notifyStateChanged() {
        handler.removeCallbacks(endOfMedia);
        if (isAdvancing()) {
            handler.postDelayed(endOfMedia, Math.max(0, durationMs - anchorPositionMs));
        }
        boolean reportedPlayWhenReady = playWhenReady;
        int reportedState = playbackState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(reportedPlayWhenReady, reportedState);
        }
    }
}
