package cast.sdk.framework.common.device.internal;

import cast.sdk.framework.common.api.base.ApiSpec;

/** Constants of the Cast device client. */
public final class CastClientConstants {
    /**
     * One shared instance, created when the class loads.
     */
    public static final ApiSpec.ClientKey CLIENT_KEY = new ApiSpec.ClientKey();

    private CastClientConstants() {
    }
}
