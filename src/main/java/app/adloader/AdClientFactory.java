package app.adloader;

import android.content.Context;
import android.os.RemoteException;

import app.ads.sdk.internal.remote.RemoteCreator;
import client.util.Logger;

/** Makes ad clients through the ad service's remote creators. */
public class AdClientFactory {
    public final RemoteCreator adLoaderBuilderCreator;

    public AdClientFactory(RemoteCreator adLoaderBuilderCreator) {
        this.adLoaderBuilderCreator = adLoaderBuilderCreator;
    }

    /** Reports that an ad of {@code format} falls back to a local client. */
    public static void reportFallback(Context context, String format) {
        // This only logs. The caller still has to make the local client itself.
        Logger.d("Using the local fallback for " + format + " in " + context.getPackageName() + ".");
    }

    /** One request for a client, made remotely or through a given client API. */
    public abstract class RemoteCall {
        /**
         * Both calls declare RemoteException, so a failed binder call reaches the caller.
         * RemoteCall is an inner class, so each instance is tied to an AdClientFactory.
         */
        public abstract Object getAdLoaderBuilder() throws RemoteException;

        public abstract Object getAdLoaderBuilder(ClientApiService clientApi) throws RemoteException;
    }
}
