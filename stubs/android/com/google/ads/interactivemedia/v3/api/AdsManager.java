// A plain stand-in for the IMA SDK's AdsManager, written for this project. Its ad service answers
// "no ad", so no ads manager ever exists; this is the type AdsManagerLoadedEvent names.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init();
}
