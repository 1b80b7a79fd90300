// A plain stand-in for ExoPlayer 2.8's Util, written for this project: the user agent and the
// content type of a URI, the two calls the app makes.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {

    private Util() {
    }

    /** "applicationName/versionName (Linux;Android release) stand-in player". */
    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") stand-in player";
    }

    /**
     * From the URI's path: ".mpd" is C.TYPE_DASH, ".m3u8" C.TYPE_HLS, ".ism" or ".isml" (optionally
     * followed by "/manifest...") C.TYPE_SS, anything else C.TYPE_OTHER.
     */
    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return C.TYPE_OTHER;
        }
        path = path.toLowerCase(Locale.US);
        if (path.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (path.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (path.matches(".*\\.isml?(/manifest.*)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }
}
