// A plain stand-in for ExoPlayer 2.8's DataSource, written for this project: opens a URI for
// reading. The stand-in media sources read whole files through it.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** The stream of the data at uri; the caller closes it. */
    InputStream open(Uri uri) throws IOException;
}
