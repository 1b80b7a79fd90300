// A plain stand-in for ExoPlayer 2.8's AdsLoader (source.ads), written for this project: what an
// AdsMediaSource takes to fetch ads. See ext.ima.ImaAdsLoader, which answers "no ad".
package com.google.android.exoplayer2.source.ads;

public interface AdsLoader {

    void release();
}
