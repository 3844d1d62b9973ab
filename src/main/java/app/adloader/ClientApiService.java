/*
 * Declares the client-API call that creates an ad loader builder for a wrapped context, ad unit id
 * and options.
 */
package app.adloader;

import android.content.Context;
import android.os.RemoteException;

import app.ads.sdk.internal.remote.RemoteObjectWrapper;

/** The ad service's client API. */
public interface ClientApiService {
    Object createAdLoaderBuilder(RemoteObjectWrapper<Context> context, String adUnitId, AdOptions options, int version) throws RemoteException;
}
