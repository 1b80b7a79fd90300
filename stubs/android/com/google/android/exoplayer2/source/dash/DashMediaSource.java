// A plain stand-in for ExoPlayer 2.8's DashMediaSource, written for this project. It reads the
// manifest (MPD) and takes the duration from its mediaPresentationDuration (an ISO 8601 duration such
// as PT1M30.5S); the segments themselves are not fetched. The media counts as video unless every
// adaptation set is audio (mimeType or contentType).
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads the MPD through the base class's read and takes the duration from the first MPD tag that
 * matches; unlike ExoPlayer's DashMediaSource, it never fetches a segment.
 */
public final class DashMediaSource extends BaseMediaSource {

    private static final Pattern DURATION = Pattern.compile(
            "<MPD\\b[^>]*\\bmediaPresentationDuration=\"P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?)?\"");
    private static final Pattern ADAPTATION_SET = Pattern.compile("<AdaptationSet\\b[^>]*>");

    public static final class Factory {
        private final DataSource.Factory manifestDataSourceFactory;

        /**
         * The chunk source factory is ignored here, whereas ExoPlayer uses it to load the
         * segments.
         */
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri, manifestDataSourceFactory);
        }
    }

    private DashMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory) {
        super(uri, manifestDataSourceFactory);
    }

    @Override
    protected LoadedMedia readMedia() throws IOException {
        String manifest = new String(read(uri, C.DATA_TYPE_MANIFEST), StandardCharsets.UTF_8);
        Matcher duration = DURATION.matcher(manifest);
        if (!duration.find()) {
            throw new IOException("DASH manifest without a mediaPresentationDuration: " + uri);
        }
        double seconds = number(duration.group(1)) * 86400 + number(duration.group(2)) * 3600
                + number(duration.group(3)) * 60 + number(duration.group(4));
        boolean audioOnly = true;
        Matcher set = ADAPTATION_SET.matcher(manifest);
        while (set.find()) {
            String tag = set.group();
            audioOnly &= tag.contains("mimeType=\"audio/") || tag.contains("contentType=\"audio\"");
        }
        return new LoadedMedia(Math.round(seconds * 1000), !audioOnly);
    }

    private static double number(String value) throws IOException {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new IOException("Bad duration in a DASH manifest: " + value);
        }
    }
}
