// A plain stand-in for ExoPlayer 2.8's DefaultDashChunkSource, written for this project: only the
// factory the app builds for DashMediaSource, which reads the manifest and fetches no segments.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }

    private DefaultDashChunkSource() {
    }
}
