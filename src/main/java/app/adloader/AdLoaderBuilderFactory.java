/*
 * Declares the binder call by which the ad service returns a new ad loader builder as a raw
 * IBinder for a context, ad unit and options.
 */
package app.adloader;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.ads.sdk.internal.remote.RemoteObjectWrapper;

/** The ad service's creator of ad loader builders. */
public interface AdLoaderBuilderFactory extends IInterface {
    IBinder newAdLoaderBuilder(RemoteObjectWrapper<Context> context, String adUnitId, AdOptions options, int version) throws RemoteException;
}
