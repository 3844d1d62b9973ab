package app.cast.image;

/** The outcome of an asynchronous operation, once it is complete. */
public abstract class Task<TResult> {
    /**
     * When this is false, getException holds the failure.
     */
    public abstract boolean isSuccessful();

    /** The failure, or null. */
    public abstract Exception getException();

    public abstract TResult getResult();
}
