// A plain stand-in for ExoPlayer 2.8's ExtractorMediaSource, written for this project. It reads two
// media formats: WAV, whose duration is the size of its data chunk over the byte rate in its fmt
// chunk, and MP4, whose duration is the one of its movie header box (moov/mvhd) over that box's
// timescale (an MP4 counts as video unless each of its tracks is sound). Any other file fails to load
// as an unrecognised format (onPlayerError), as it would with no extractor able to read it.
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
        if (bytes.length >= 8 && chunkId(bytes, 4).equals("ftyp")) {
            return readMp4(bytes);
        }
        if (bytes.length < 12 || !chunkId(bytes, 0).equals("RIFF") || !chunkId(bytes, 8).equals("WAVE")) {
            throw new IOException("Unrecognized input format (the stand-in player reads WAV and MP4 only): " + uri);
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

    /** The duration of moov/mvhd; the media is video unless every trak's mdia/hdlr names "soun". */
    private LoadedMedia readMp4(byte[] bytes) throws IOException {
        long[] moov = box(bytes, 0, bytes.length, "moov");
        long[] mvhd = moov == null ? null : box(bytes, moov[0], moov[1], "mvhd");
        if (mvhd == null || mvhd[0] + 4 > mvhd[1]) {
            throw new IOException("MP4 without a movie header (moov/mvhd): " + uri);
        }
        int version = bytes[(int) mvhd[0]] & 0xFF;
        // After version and flags: creation and modification times (4 or, in version 1, 8 bytes each).
        int at = (int) mvhd[0] + 4 + (version == 1 ? 16 : 8);
        if (at + (version == 1 ? 12 : 8) > mvhd[1]) {
            throw new IOException("MP4 with a short movie header: " + uri);
        }
        long timescale = bigEndian(bytes, at, 4);
        long duration = bigEndian(bytes, at + 4, version == 1 ? 8 : 4);
        if (timescale == 0) {
            throw new IOException("MP4 with a timescale of 0: " + uri);
        }
        boolean soundOnly = true;
        int tracks = 0;
        for (long position = moov[0]; position + 8 <= moov[1]; ) {
            long size = bigEndian(bytes, (int) position, 4);
            if (size < 8) {
                break;
            }
            if (chunkId(bytes, (int) position + 4).equals("trak")) {
                tracks++;
                long[] mdia = box(bytes, position + 8, Math.min(position + size, moov[1]), "mdia");
                long[] hdlr = mdia == null ? null : box(bytes, mdia[0], mdia[1], "hdlr");
                // hdlr: version and flags, pre_defined, then the handler type.
                soundOnly &= hdlr != null && hdlr[0] + 12 <= hdlr[1] && chunkId(bytes, (int) hdlr[0] + 8).equals("soun");
            }
            position += size;
        }
        return new LoadedMedia(duration * 1000 / timescale, tracks == 0 || !soundOnly);
    }

    /** The body (from, to) of the first box of that type between from and to, or null. */
    private static long[] box(byte[] bytes, long from, long to, String type) {
        long position = from;
        while (position + 8 <= to) {
            long size = bigEndian(bytes, (int) position, 4);
            if (size < 8 || position + size > to) {
                return null;
            }
            if (chunkId(bytes, (int) position + 4).equals(type)) {
                return new long[] {position + 8, position + size};
            }
            position += size;
        }
        return null;
    }

    private static long bigEndian(byte[] bytes, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = value << 8 | (bytes[offset + i] & 0xFFL);
        }
        return value;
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
