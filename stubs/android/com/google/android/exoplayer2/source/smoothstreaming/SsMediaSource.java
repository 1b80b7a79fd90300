// A plain stand-in for ExoPlayer 2.8's SsMediaSource, written for this project. It reads the
// SmoothStreaming manifest and takes the duration from its Duration over its TimeScale (10,000,000
// when not given); the fragments themselves are not fetched. The media counts as video unless every
// StreamIndex is of Type "audio".
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SsMediaSource extends BaseMediaSource {

    private static final Pattern MEDIA = Pattern.compile("<SmoothStreamingMedia\\b[^>]*>");
    private static final Pattern STREAM_INDEX = Pattern.compile("<StreamIndex\\b[^>]*>");

    public static final class Factory {
        private final DataSource.Factory manifestDataSourceFactory;

        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri, manifestDataSourceFactory);
        }
    }

    private SsMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory) {
        super(uri, manifestDataSourceFactory);
    }

    @Override
    protected LoadedMedia readMedia() throws IOException {
        String manifest = new String(read(uri, C.DATA_TYPE_MANIFEST), StandardCharsets.UTF_8);
        Matcher media = MEDIA.matcher(manifest);
        if (!media.find()) {
            throw new IOException("Not a SmoothStreaming manifest: " + uri);
        }
        String duration = attribute(media.group(), "Duration");
        String timeScale = attribute(media.group(), "TimeScale");
        if (duration == null) {
            throw new IOException("SmoothStreaming manifest without a Duration: " + uri);
        }
        long durationMs;
        try {
            durationMs = Long.parseLong(duration) * 1000 / (timeScale == null ? 10_000_000L : Long.parseLong(timeScale));
        } catch (NumberFormatException | ArithmeticException e) {
            throw new IOException("Bad Duration or TimeScale in " + uri);
        }
        boolean audioOnly = true;
        Matcher stream = STREAM_INDEX.matcher(manifest);
        while (stream.find()) {
            audioOnly &= "audio".equals(attribute(stream.group(), "Type"));
        }
        return new LoadedMedia(durationMs, !audioOnly);
    }

    private static String attribute(String tag, String name) {
        Matcher value = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
        return value.find() ? value.group(1) : null;
    }
}
