/*
 * A client for one Cast device that creates a single CastService when it is built; the constructor
 * keeps none of its arguments.
 */
package cast.sdk.framework.common.device.internal;

import cast.sdk.framework.common.device.CastSdk;

import android.content.Context;
import android.os.Looper;

import com.example.mobile.services.common.api.ServiceApi;
import com.google.android.gms.cast.internal.CastDeviceService;

/** The client of the Cast device service for one device. */
public class CastClientImpl implements ServiceApi.Client {
    private final CastService service = new CastDeviceService();

    public CastClientImpl(Context context, Looper looper, CastSdk.CastOptions options) {
    }

    /**
     * Returns the same service object on every call, so each namespace registration and removal
     * goes through that one instance.
     */
    public CastService getService() {
        return service;
    }
}
