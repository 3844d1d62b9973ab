package app.cast.sdk.core.common.media.image.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import app.cast.sdk.core.common.media.image.ImageHints;

/**
 * Loads a (remote) bitmap for a {@link Uri}.
 */
public final class BitmapLoader {

    /**
     * The {@link Context}.
     */
    public final Context context;

    /**
     * The {@link Uri} of the bitmap to be loaded, or {@code null} for no
     * bitmap.
     */
    public Uri uri;

    /**
     * The {@link BitmapFetchTask} for loading the bitmap, or {@code null}
     * for no current loading activity.
     */
    public BitmapFetchTask task;

    /**
     * Whether the current bitmap is actually loaded. Note that {@code loaded}
     * may be {@code true}, while {@link #bitmap} is {@code null}.
     */
    public boolean loaded;

    /**
     * The {@link Bitmap} loaded, or {@code null} if no bitmap is loaded.
     */
    public Bitmap bitmap;

    /**
     * While this is null, finished fetches notify nobody; ImageViewController sets it in onAttach.
     */
    public BitmapCallback callback;
    public final ImageHints imageHints;
    /**
     * Creates a new instance.
     *
     * @param context the {@link Context} to use
     */
    public BitmapLoader(Context context) {
        // Width and height of 0 make load fall back to a 0 by 0 request.
        this.imageHints = new ImageHints(-1,0,0);
        this.context = context;
        reset();
    }

    /**
     * Hints with a non-zero width and height make fetched bitmaps scaled to exactly that size.
     */
    public BitmapLoader(Context context,ImageHints params) {
        this.context = context;
        this.imageHints=params;
        reset();
    }
    /**
     * Resets to the initial state.
     */
    public final void reset() {
        // A running fetch is cancelled so a stale result cannot reach onPostExecute and overwrite
        // the new state.
        if (task != null) {
            // cancel(true) may also interrupt the worker thread while it is still reading.
            task.cancel(true);
            task = null;
        }

        uri = null;
        bitmap = null;
        loaded = false;
    }

    /**
     * Clears the current image.
     */
    public final void clear() {
        reset();
        // Unlike reset, this also drops the callback, so later results notify nobody.
        callback = null;
    }

    /**
     * Loads the bitmap with the specified {@link Uri}.
     *
     * @param uri the {@link Uri}
     * @return whether the bitmap is already loaded and no fetch task had to be
     * started
     */
    public final boolean load(Uri uri) {
        boolean result = false;
        // A null Uri counts as loaded at once, with no bitmap.
        if (uri == null) {
            reset();
            result = true;
        } else if (!uri.equals(this.uri)) {
            reset();
            // Set before the fetch starts, so a repeat load of the same Uri during the fetch
            // starts nothing new.
            this.uri = uri;
            // Both dimensions must be non-zero; if either is 0, both are sent as 0.
            if (imageHints.width != 0 && imageHints.height != 0) {
                task = new BitmapFetchTask(context,
                        imageHints.width, imageHints.height, false,
                        this);
            } else {
                task = new BitmapFetchTask(context,  0, 0, false, this);
            }
            // The thread pool lets several components fetch at once instead of queueing on the
            // serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,this.uri);
        } else if (loaded) {
            // Same Uri and already loaded: returns true and sends no new callback.
            result = true;
        }

        return result;
    }

}
