// A plain stand-in for ExoPlayer 2.8's MediaSource, written for this project. Instead of periods and
// timelines, a stand-in media source has one job: load() reads its media and says how long it is.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {

    /** Names a period of the media in listener calls; the stand-in's loads pass null (a whole-media load). */
    final class MediaPeriodId {
        private MediaPeriodId() {
        }
    }

    /** What the player needs from loaded media. */
    final class LoadedMedia {
        public final long durationMs;
        public final boolean hasVideo;

        public LoadedMedia(long durationMs, boolean hasVideo) {
            this.durationMs = durationMs;
            this.hasVideo = hasVideo;
        }
    }

    /** The listener is told of this source's loads on the handler's looper. */
    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    /** Reads the media on the calling (background) thread. Throws when it can't be loaded or read. */
    LoadedMedia load() throws IOException;
}
