package app.adloader;

import android.os.IBinder;

/** An ad loader builder in another process, reached through its binder. */
public final class AdLoaderBuilderProxy implements AdLoaderBuilderInterface {
    public final IBinder remote;

    public AdLoaderBuilderProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * No call goes through the binder here. It is only handed back.
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }
}
