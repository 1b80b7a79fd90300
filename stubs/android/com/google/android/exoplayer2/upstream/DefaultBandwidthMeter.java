// A plain stand-in for ExoPlayer 2.8's DefaultBandwidthMeter, written for this project. Nothing
// adapts to bandwidth in the stand-in player, so it measures nothing; the app only constructs it.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
