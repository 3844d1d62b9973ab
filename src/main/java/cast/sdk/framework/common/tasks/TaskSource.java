package cast.sdk.framework.common.tasks;

import com.example.mobile.services.results.ResultSource;

/** Where a call completes its task. */
public class TaskSource<T> extends ResultSource<T> {
    /**
     * Each source owns one new task, completed by the call it is handed to.
     */
    public final PendingTask<T> task = new PendingTask<>();
}
