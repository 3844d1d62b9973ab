/*
 * Builds an ad loader builder for one ad unit, either through a remote factory reached from the
 * context or through a supplied client API service. The constructor captures the factory, context,
 * ad unit ID and options, and both overloads pass them on with a freshly wrapped context. The
 * no-argument overload turns the returned binder into a local or proxied interface, and it reports
 * and returns an empty builder when that fails.
 */
package app.adloader;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.sdk.internal.remote.RemoteCreator;
import app.ads.sdk.internal.remote.RemoteObjectWrapper;
import client.util.Logger;

public final class AdLoaderBuilderCreator extends AdClientFactory.RemoteCall {

    public final Context context;
    public final String adUnitId;
    public final AdClientFactory factory;
    public final AdOptions adOptions;

    public AdLoaderBuilderCreator(AdClientFactory factory, Context context, String adUnitId, AdOptions adOptions) {
        // The qualified super call makes the given factory the enclosing instance of this inner
        // RemoteCall.
        factory.super();
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adOptions = adOptions;
    }

    @Override
    public final Object getAdLoaderBuilder() throws RemoteException {
        AdLoaderBuilderInterface adLoaderBuilder = null;
        try {
            RemoteObjectWrapper<Context> wrappedContext = new RemoteObjectWrapper<>(context);
            IBinder binder = ((AdLoaderBuilderFactory) factory.adLoaderBuilderCreator.getRemoteInterface(context))
                    .newAdLoaderBuilder(wrappedContext, adUnitId, adOptions, 12451000);
            if (binder != null) {
                // queryLocalInterface returns an implementation only when the binder lives in this
                // process, so any other binder is wrapped in a proxy that forwards calls.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
                adLoaderBuilder = localInterface instanceof AdLoaderBuilderInterface
                        ? (AdLoaderBuilderInterface) localInterface
                        : new AdLoaderBuilderProxy(binder);
            }
        } catch (RemoteException | RemoteCreator.RemoteCreatorException e) {
            // Both failure kinds are only logged, so adLoaderBuilder stays null and the fallback
            // below runs.
            Logger.w("Could not create remote builder for AdLoader.", e);
        }
        if (adLoaderBuilder != null) return adLoaderBuilder;
        // No remote builder could be created: report it and fall back to an empty builder.
        AdClientFactory.reportFallback(context, "native_ad");
        return new EmptyAdLoaderBuilder();
    }

    @Override
    final public Object getAdLoaderBuilder(final ClientApiService clientApi) throws RemoteException {
        // Unlike the no-argument overload, a RemoteException here propagates and no empty builder
        // is substituted.
        return clientApi.createAdLoaderBuilder(new RemoteObjectWrapper<>(context), adUnitId, adOptions, 12451000);
    }

}
