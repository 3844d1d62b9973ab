package app.adloader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Listeners waiting for a future; each runs once, on its executor. */
public final class ListenerList {
    private List<Object[]> pending = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            // A null list means the listeners already ran, so late listeners run at once below.
            if (pending != null) {
                pending.add(new Object[] {listener, executor});
                return;
            }
        }
        // Runs outside this lock, on the caller's thread when the executor runs tasks directly.
        executor.execute(listener);
    }

    /** Runs the waiting listeners; later ones run as they are added. */
    public void runListeners() {
        List<Object[]> run;
        synchronized (this) {
            run = pending;
            // Nulling the list under the lock makes each listener run only once, even if
            // runListeners is called again.
            pending = null;
        }
        if (run == null) {
            return;
        }
        for (Object[] entry : run) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }
}
