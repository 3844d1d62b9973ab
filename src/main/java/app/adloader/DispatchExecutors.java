package app.adloader;

import java.util.concurrent.Executor;

/** Executors for dispatching ad events. */
public final class DispatchExecutors {
    /** Runs each task on the thread that hands it over. */
    public static final Executor DEFAULT = Runnable::run;

    /**
     * Holds only constants and is never instantiated.
     */
    private DispatchExecutors() {
    }
}
