package app.cast.sdk.core.common.media.image.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.RemoteException;
import cast.sdk.framework.common.device.internal.Logger;
import app.cast.sdk.core.remote.binding.BitmapServiceFactory;

/**
 * An {@link AsyncTask} for fetching {@link Bitmap}s through
 * {@link RemoteBitmapService}.
 */
public final class BitmapFetchTask
        extends AsyncTask<Uri, Object, Bitmap> {

    /**
     * The {@link Logger} to use.
     */
    public static final Logger LOGGER = new Logger("FetchBitmapTask");

    /**
     * The {@link RemoteBitmapService} used for fetching bitmaps.
     */
    public final RemoteBitmapService remoteBitmapService;

    /**
     * The {@link BitmapLoader} listener.
     */
    public final BitmapLoader listener;

    /**
     * Creates a new task.
     *
     * @param context      the {@link Context} to use
     * @param width        the requested width, or {@code 0}
     * @param height       the requested height, or {@code 0}
     * @param isIcon       passed on to the {@link RemoteBitmapService}
     * @param listener     the {@link BitmapLoader} listener
     */
    public BitmapFetchTask(Context context, int width, int height,
                    boolean isIcon, BitmapLoader listener) {
        // The application context is passed so the service does not keep the caller's context
        // alive.
        this.remoteBitmapService =
                BitmapServiceFactory.createRemoteBitmapService(
                        context.getApplicationContext(), this,
                        new FetchTaskCallback(this,null), width, height, isIcon);
        this.listener = listener;
    }

    /**
     * Publishes progress on the given task from outside of it.
     *
     * @param task     the task to publish progress on
     * @param progress the progress values
     */
    public static void publishTaskProgress(BitmapFetchTask task,
            Object[] progress) {
        // This exists because publishProgress is protected, so callbacks outside the task cannot
        // call it directly.
        task.publishProgress(progress);
    }

    @Override public final Bitmap doInBackground(Uri... params) {
        Bitmap result = null;
        // Only a single non-null Uri is fetched; any other input returns null without contacting
        // the service.
        if (params.length == 1 && params[0] != null) {
            try {
                result = remoteBitmapService.fetchBitmap(params[0]);
            } catch (RemoteException e) {
                // A failed remote call is logged and yields a null bitmap, which the listener
                // still receives as loaded.
                LOGGER.e(e, "Unable to call %s on %s.", "doFetch",
                        RemoteBitmapService.class.getSimpleName());
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread, so the listener's fields are updated there.
        if (listener != null) {
            listener.bitmap = bitmap;
            listener.loaded = true;
            if (listener.callback != null)
                listener.callback.onBitmap(bitmap);
            // The task clears itself from the listener only after the callback has run.
            listener.task = null;
        }
    }
}
