// A plain stand-in for the IMA SDK's AdsManagerLoadedEvent, written for this project. Its ad
// service answers "no ad", so this event never happens.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();
}
