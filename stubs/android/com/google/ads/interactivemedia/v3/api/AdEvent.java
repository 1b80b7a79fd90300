// A plain stand-in for the IMA SDK's AdEvent, written for this project. Its ad service answers
// "no ad", so no AdEvent is ever raised; the types are the ones the app's listener tells apart.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    enum AdEventType {
        LOADED,
        STARTED,
        COMPLETED,
        SKIPPED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    AdEventType getType();
}
