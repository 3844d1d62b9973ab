package app.cast.sdk.core.common.media.image.ui;

/** Reports a fetch's progress, as bytes read and bytes in all, on its task. */
public final class FetchTaskCallback {
    public final BitmapFetchTask task;

    /**
     * The task is the one that publishes the progress values.
     */
    public FetchTaskCallback(BitmapFetchTask task, Object tag) {
        this.task = task;
    }

    /**
     * total is -1 when the length is unknown, e.g. for content resolver streams.
     */
    public void onProgress(long read, long total) {
        BitmapFetchTask.publishTaskProgress(task, new Object[]{read, total});
    }
}
