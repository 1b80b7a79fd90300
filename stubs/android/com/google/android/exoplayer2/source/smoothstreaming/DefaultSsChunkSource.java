// A plain stand-in for ExoPlayer 2.8's DefaultSsChunkSource, written for this project: only the
// factory the app builds for SsMediaSource, which reads the manifest and fetches no fragments.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }

    private DefaultSsChunkSource() {
    }
}
