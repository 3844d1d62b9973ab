package app.ads.sdk.internal.remote;

import android.content.Context;

/** Gives the interface of a creator in the ad service's process. */
public abstract class RemoteCreator {
    /** Thrown when the remote creator cannot be had. */
    public static final class RemoteCreatorException extends Exception {
        public RemoteCreatorException(String message) {
            super(message);
        }
    }

    /**
     * Throws RemoteCreatorException when the interface cannot be had; the result is untyped, so
     * callers cast it.
     */
    public abstract Object getRemoteInterface(Context context) throws RemoteCreatorException;
}
