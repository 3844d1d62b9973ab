/*
 * Checked exception that either carries no detail or wraps a cause.
 */
package app.adloader;

public final class WrappedException extends Exception {

    public WrappedException() {
        super();
    }

    public WrappedException(Throwable e) {
        super(e);
    }
}
