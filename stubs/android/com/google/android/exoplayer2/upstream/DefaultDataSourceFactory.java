// A plain stand-in for ExoPlayer 2.8's DefaultDataSourceFactory, written for this project: its data
// sources read file URIs (and paths without a scheme) from disk and fetch everything else over HTTP
// (DefaultHttpDataSourceFactory). The bandwidth meter is accepted and not fed.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final DefaultHttpDataSourceFactory httpDataSourceFactory;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
    }

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            @Override
            public InputStream open(Uri uri) throws IOException {
                String scheme = uri.getScheme();
                if (scheme == null || scheme.equals("file")) {
                    return new FileInputStream(uri.getPath());
                }
                return httpDataSourceFactory.createDataSource().open(uri);
            }
        };
    }
}
