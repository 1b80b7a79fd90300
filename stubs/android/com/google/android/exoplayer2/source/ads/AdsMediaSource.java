// A plain stand-in for ExoPlayer 2.8's AdsMediaSource, written for this project. Its ad service
// answers "no ad", so no ad media is ever built or played: it plays its content source, and its
// event listeners hear the content's loads.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class AdsMediaSource implements MediaSource {

    /** Builds the media sources for ads (never asked here, as no ad plays). */
    public interface MediaSourceFactory {

        MediaSource createMediaSource(Uri uri);

        /** The C.TYPE_* content types createMediaSource can build. */
        int[] getSupportedTypes();
    }

    private final MediaSource contentMediaSource;

    public AdsMediaSource(MediaSource contentMediaSource, MediaSourceFactory adMediaSourceFactory,
            AdsLoader adsLoader, ViewGroup adUiViewGroup) {
        this.contentMediaSource = contentMediaSource;
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        contentMediaSource.addEventListener(handler, eventListener);
    }

    @Override
    public LoadedMedia load() throws IOException {
        return contentMediaSource.load();
    }
}
