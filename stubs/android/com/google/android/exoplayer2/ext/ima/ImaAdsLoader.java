// A plain stand-in for ExoPlayer 2.8's IMA extension (ImaAdsLoader), written for this project. It is
// an ad service that answers "no ad": the ad tag is not requested, no ads manager is ever loaded
// (the IMA AdsLoader keeps its listeners and never calls them), no ad event is raised, and the
// AdsMediaSource it is given plays just its content.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdsLoader;

import java.util.ArrayList;
import java.util.List;

public final class ImaAdsLoader implements com.google.android.exoplayer2.source.ads.AdsLoader {

    private final List<AdsLoader.AdsLoadedListener> adsLoadedListeners = new ArrayList<>();

    private final AdsLoader adsLoader = new AdsLoader() {
        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            adsLoadedListeners.add(listener);
        }
    };

    public ImaAdsLoader(Context context, Uri adTagUri) {
    }

    public AdsLoader getAdsLoader() {
        return adsLoader;
    }

    @Override
    public void release() {
        adsLoadedListeners.clear();
    }
}
