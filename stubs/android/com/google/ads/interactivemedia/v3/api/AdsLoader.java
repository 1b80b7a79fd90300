// A plain stand-in for the IMA SDK's AdsLoader, written for this project. Its ad service answers
// "no ad": no ads manager is ever loaded, so the listeners added here are kept and never called.
package com.google.ads.interactivemedia.v3.api;

public interface AdsLoader {

    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }

    void addAdsLoadedListener(AdsLoadedListener listener);
}
