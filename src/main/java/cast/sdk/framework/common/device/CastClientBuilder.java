/*
 * The factory that an ApiSpec holds for the Cast device API; ClientApi calls buildClient once in
 * its constructor, passing its settings' looper and the caller's options.
 */
package cast.sdk.framework.common.device;

import cast.sdk.framework.common.api.base.ApiSpec;
import cast.sdk.framework.common.device.internal.CastClientImpl;

import android.content.Context;
import android.os.Looper;

/** Builds the Cast device client. */
public final class CastClientBuilder implements ApiSpec.ClientFactory<CastClientImpl, CastSdk.CastOptions> {
    @Override
    public CastClientImpl buildClient(Context context, Looper looper, CastSdk.CastOptions options) {
        return new CastClientImpl(context, looper, options);
    }
}
