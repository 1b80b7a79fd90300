// A plain stand-in for ExoPlayer 2.8's HlsMediaSource, written for this project. It reads the
// playlist (and, from a master playlist, its first variant) and takes the duration as the sum of
// the #EXTINF segment durations; the segments themselves are not fetched. The media counts as video
// unless every segment is an audio file (.aac, .mp3, .m4a, .wav).
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class HlsMediaSource extends BaseMediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    @Override
    protected LoadedMedia readMedia() throws IOException {
        Uri playlistUri = uri;
        String[] lines = readPlaylist(playlistUri);
        String variant = firstVariant(lines);
        if (variant != null) {
            playlistUri = Uri.parse(URI.create(playlistUri.toString()).resolve(variant).toString());
            lines = readPlaylist(playlistUri);
        }
        double seconds = 0;
        int segments = 0;
        boolean audioOnly = true;
        for (String line : lines) {
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                try {
                    seconds += Double.parseDouble((comma >= 0 ? value.substring(0, comma) : value).trim());
                } catch (NumberFormatException e) {
                    throw new IOException("Bad #EXTINF in " + playlistUri + ": " + line);
                }
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                segments++;
                audioOnly &= isAudioFile(line);
            }
        }
        if (segments == 0) {
            throw new IOException("HLS playlist without segments: " + playlistUri);
        }
        return new LoadedMedia(Math.round(seconds * 1000), !audioOnly);
    }

    private String[] readPlaylist(Uri playlistUri) throws IOException {
        String text = new String(read(playlistUri, C.DATA_TYPE_MANIFEST), StandardCharsets.UTF_8);
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            lines[i] = lines[i].trim();
        }
        if (lines.length == 0 || !lines[0].startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + playlistUri);
        }
        return lines;
    }

    /** The URI line after the first #EXT-X-STREAM-INF of a master playlist, or null for a media playlist. */
    private static String firstVariant(String[] lines) {
        boolean streamInf = false;
        for (String line : lines) {
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                streamInf = true;
            } else if (streamInf && !line.isEmpty() && !line.startsWith("#")) {
                return line;
            }
        }
        return null;
    }

    private static boolean isAudioFile(String segment) {
        String path = segment.toLowerCase(Locale.US);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".aac") || path.endsWith(".mp3") || path.endsWith(".m4a") || path.endsWith(".wav");
    }
}
