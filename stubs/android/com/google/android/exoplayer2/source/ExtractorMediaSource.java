// A plain stand-in for ExoPlayer 2.8's ExtractorMediaSource, written for this project. It reads one
// media format: WAV, whose duration is the size of its data chunk over the byte rate in its fmt
// chunk. Any other file fails to load as an unrecognised format (onPlayerError), as it would with
// no extractor able to read it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ExtractorMediaSource extends BaseMediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    @Override
    protected LoadedMedia readMedia() throws IOException {
        byte[] bytes = read(uri, C.DATA_TYPE_MEDIA);
        if (bytes.length < 12 || !chunkId(bytes, 0).equals("RIFF") || !chunkId(bytes, 8).equals("WAVE")) {
            throw new IOException("Unrecognized input format (the stand-in player reads WAV only): " + uri);
        }
        long byteRate = 0;
        long position = 12;
        while (position + 8 <= bytes.length) {
            String id = chunkId(bytes, (int) position);
            long size = littleEndian32(bytes, (int) position + 4);
            long body = position + 8;
            if (id.equals("fmt ") && size >= 12 && body + 12 <= bytes.length) {
                byteRate = littleEndian32(bytes, (int) body + 8);
            } else if (id.equals("data")) {
                if (byteRate == 0) {
                    throw new IOException("WAV data before a usable fmt chunk: " + uri);
                }
                long dataSize = Math.min(size, bytes.length - body);
                return new LoadedMedia(dataSize * 1000 / byteRate, false);
            }
            // Chunks are padded to an even size.
            position = body + size + (size & 1);
        }
        throw new IOException("WAV without a data chunk: " + uri);
    }

    private static String chunkId(byte[] bytes, int offset) {
        return new String(bytes, offset, 4, StandardCharsets.US_ASCII);
    }

    private static long littleEndian32(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFFL)
                | (bytes[offset + 1] & 0xFFL) << 8
                | (bytes[offset + 2] & 0xFFL) << 16
                | (bytes[offset + 3] & 0xFFL) << 24;
    }
}
