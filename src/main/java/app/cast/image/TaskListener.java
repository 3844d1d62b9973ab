package app.cast.image;

/** Told when a task completes. */
public interface TaskListener<TResult> {
    /**
     * Called on success and on failure alike; check task.isSuccessful.
     */
    void onComplete(Task<TResult> task);
}
