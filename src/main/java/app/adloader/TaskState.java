package app.adloader;

import java.util.concurrent.Future;

/** What a {@link FutureCallbackTask} waits for and the message it then merges. */
public final class TaskState {
    /**
     * Both fields start null and are set from outside this class.
     */
    public Future future;
    public Callback callback;
}
