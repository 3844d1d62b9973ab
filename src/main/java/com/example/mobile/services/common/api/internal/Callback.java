/*
 * Two-argument callback whose accept may throw RemoteException to callers.
 */
package com.example.mobile.services.common.api.internal;

import android.os.RemoteException;

public interface Callback<T, U> {
    void accept(T right, U left) throws RemoteException;
}
