/*
 * Waits for a pending future, if there is one, then merges a serialized copy of the state's
 * callback into the target while holding the target's monitor.
 */
package app.adloader;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class FutureCallbackTask implements Callable {

    public final Callback target;
    public final TaskState state;

    public FutureCallbackTask(TaskState state, Callback target) {
        this.state = state;
        this.target = target;
    }

    public final Void runTask() throws Exception {
        Future future = this.state.future;
        if (future != null) {
            // get() blocks until the work finishes and rethrows its failure, in which case no
            // merge happens.
            future.get();
        }
        Callback callback = this.state.callback;
        // With no callback, the target is left unchanged.
        if (callback == null){
            return null;
        }
        synchronized (this.target) {
            MergeableMessage.mergeFrom(this.target, MergeableMessage.toByteArray(callback));
        }
        return null;
    }


    @Override
    public final Object call() throws Exception {
        return runTask();
    }
}
