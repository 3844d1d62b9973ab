package app.adloader;

import android.os.IBinder;

/** A {@link GassService} in another process, reached through its binder. */
public final class GassServiceProxy implements GassService {
    public final IBinder remote;

    public GassServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Only hands back the binder. No call goes through it here.
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }
}
