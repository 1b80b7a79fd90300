// A plain stand-in for ExoPlayer 2.8's DefaultHttpDataSourceFactory, written for this project: its
// data sources fetch http(s) URIs with HttpURLConnection, sending the user agent; a response code
// of 400 or more fails the load.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private static final int TIMEOUT_MS = 8000;

    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            @Override
            public InputStream open(Uri uri) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestProperty("User-Agent", userAgent);
                int responseCode = connection.getResponseCode();
                if (responseCode >= 400) {
                    connection.disconnect();
                    throw new IOException("Response code " + responseCode + " for " + uri);
                }
                return connection.getInputStream();
            }
        };
    }
}
