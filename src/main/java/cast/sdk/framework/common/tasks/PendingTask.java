package cast.sdk.framework.common.tasks;

/** The result of a call that completes later with a result or an exception. */
public final class PendingTask<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    /**
     * Neither setter checks for completion. A later call overwrites, so result and exception can
     * both end up set.
     */
    public synchronized void setResult(T result) {
        complete = true;
        this.result = result;
    }

    public synchronized void setException(Exception exception) {
        complete = true;
        this.exception = exception;
    }

    /**
     * Every accessor locks the task, so a value set on one thread is seen on others.
     */
    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
