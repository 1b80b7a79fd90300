// A plain stand-in for ExoPlayer 2.8's AdaptiveTrackSelection, written for this project: only the
// factory the app passes to DefaultTrackSelector (the stand-in player has no tracks to adapt).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {

    public static final class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }

    private AdaptiveTrackSelection() {
    }
}
