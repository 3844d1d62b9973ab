/*
 * Holds the objects a cast session works with (service config, context, target device, cast
 * options, channel wrapper and listener), all fixed at construction, plus a mutable client. Its
 * static helpers either hand a Status or SessionResult back unchanged or wrap a Status in an
 * AppStatusResult.
 */
package app.cast.image.sdk.internal.core;

import android.content.Context;

import app.cast.image.sdk.framework.SessionApi;
import app.cast.image.sdk.framework.SessionClient;
import app.cast.image.sdk.framework.clock.CastOptions;
import app.sdk.android.services.cast.device.client.AppStatusResult;
import cast.sdk.framework.common.device.internal.Logger;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;

public final class CastSessionAdapter implements CastApi {
    public static final Logger LOG = new Logger("CastApiAdapter");

    /**
     * The constructor never sets this, so it stays null until assigned, and it is the only
     * non-final instance field.
     */
    public SessionClient client;

    public final ServiceConfig serviceConfig;

    public final Context context;

    public final CastDevice device;

    public final CastOptions castOptions;

    public final CastListener listener;

    public final SessionApi.Wrapper castChannel;

    public CastSessionAdapter(ServiceConfig serviceConfig, Context context, CastDevice device, CastOptions castOptions, SessionApi.Wrapper castChannel, CastListener listener) {
        this.serviceConfig = serviceConfig;
        this.context = context;
        this.device = device;
        this.castOptions = castOptions;
        this.castChannel = castChannel;
        this.listener = listener;
    }

    /**
     * Returns its argument as is, so a null status comes back as null.
     */
    public static final Status passThrough(Status status) {
        return status;
    }

    public static final SessionApi.SessionResult wrapResult(SessionApi.SessionResult result) {
        return result;
    }

    /**
     * Wraps the status in a new AppStatusResult on every call, so two calls never return the same
     * object.
     */
    public static final SessionApi.SessionResult wrapSuccess(Status status) {
        return new AppStatusResult(status);
    }

    /**
     * Behaves exactly like wrapResult and returns the very same object it receives.
     */
    public static final SessionApi.SessionResult identity(SessionApi.SessionResult result) {
        return result;
    }

    /**
     * Builds a fresh AppStatusResult around the status, just as wrapSuccess does.
     */
    public static final SessionApi.SessionResult wrapStatus(Status status) {
        return new AppStatusResult(status);
    }

    // Status code 0 is the success code.
    public static final Status newOkStatus() {
        // A new Status is created on every call, with a null message.
        return new Status(0, null);
    }
}
