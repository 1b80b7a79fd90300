// A plain stand-in for ExoPlayer 2.8's C (constants), written for this project: only the constants
// the app and the other stand-in classes use.
package com.google.android.exoplayer2;

public final class C {

    /** A duration or position that is not known (yet). */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** Content types, as Util.inferContentType returns them. */
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    /** What a load reported to a MediaSourceEventListener read: the media itself or a manifest/playlist. */
    public static final int DATA_TYPE_MEDIA = 1;
    public static final int DATA_TYPE_MANIFEST = 4;

    private C() {
    }
}
