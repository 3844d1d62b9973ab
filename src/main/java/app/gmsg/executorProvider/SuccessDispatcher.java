package app.gmsg.executorProvider;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;
import client.util.Logger;

/** Handlers of the ad's own gmsgs. */
public final class SuccessDispatcher {
    /** Logs the text the ad sends under "string". */
    public static final CallbackListener LOG_HANDLER = (sender, params) -> Logger.d(String.valueOf(params.get("string")));
    /** Logs the result the ad reports. */
    public static final CallbackListener RESULT_HANDLER = (sender, params) -> Logger.d("Ad result: " + params);

    /**
     * Holds only static handlers; the private constructor keeps it from being instantiated.
     */
    private SuccessDispatcher() {
    }
}
