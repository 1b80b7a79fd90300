// A plain stand-in for Firebase Analytics, written for this project (the served AndroidX-based
// library can't be built beside support 28.0.0). An analytics service is not rebuilt here: the
// calls the app makes are accepted and nothing is logged or sent anywhere.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }
}
