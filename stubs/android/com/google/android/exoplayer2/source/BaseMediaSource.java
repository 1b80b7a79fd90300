// A plain stand-in for ExoPlayer 2.8's BaseMediaSource, written for this project: keeps a source's
// URI, data source factory and event listeners, and reads whole files for the subclasses, telling
// the listeners of each load.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses supply readMedia, which calls read to fetch one whole file at once, posting
 * onLoadStarted and then onLoadCompleted or onLoadError to each listener's handler. ExoPlayer's
 * BaseMediaSource reads no data itself: it only dispatches events and leaves preparing the source
 * and creating periods to subclasses and the player's loaders.
 */
public abstract class BaseMediaSource implements MediaSource {

    private static final class ListenerAndHandler {
        final Handler handler;
        final MediaSourceEventListener listener;

        ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }

    protected final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final CopyOnWriteArrayList<ListenerAndHandler> listeners = new CopyOnWriteArrayList<>();

    protected BaseMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        listeners.add(new ListenerAndHandler(handler, eventListener));
    }

    @Override
    public final LoadedMedia load() throws IOException {
        return readMedia();
    }

    /** Reads the media (with read()) and works out its duration. */
    protected abstract LoadedMedia readMedia() throws IOException;

    /** Reads all of a file; dataType is C.DATA_TYPE_MEDIA or C.DATA_TYPE_MANIFEST. */
    protected final byte[] read(final Uri fileUri, int dataType) throws IOException {
        final MediaSourceEventListener.MediaLoadData loadData = new MediaSourceEventListener.MediaLoadData(dataType);
        final MediaSourceEventListener.LoadEventInfo started = new MediaSourceEventListener.LoadEventInfo(fileUri, 0);
        for (final ListenerAndHandler each : listeners) {
            each.handler.post(new Runnable() {
                @Override
                public void run() {
                    each.listener.onLoadStarted(0, null, started, loadData);
                }
            });
        }
        byte[] bytes;
        try (InputStream in = dataSourceFactory.createDataSource().open(fileUri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            bytes = out.toByteArray();
        } catch (final IOException e) {
            for (final ListenerAndHandler each : listeners) {
                each.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        each.listener.onLoadError(0, null, started, loadData, e, false);
                    }
                });
            }
            throw e;
        }
        final MediaSourceEventListener.LoadEventInfo completed =
                new MediaSourceEventListener.LoadEventInfo(fileUri, bytes.length);
        for (final ListenerAndHandler each : listeners) {
            each.handler.post(new Runnable() {
                @Override
                public void run() {
                    each.listener.onLoadCompleted(0, null, completed, loadData);
                }
            });
        }
        return bytes;
    }
}
