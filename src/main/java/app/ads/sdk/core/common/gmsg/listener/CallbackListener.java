package app.ads.sdk.core.common.gmsg.listener;

import java.util.Map;

/** Handles a gmsg from the ad's JavaScript. */
public interface CallbackListener {
    /**
     * Raw map; SurfaceEvents passes string names and values, including an event entry.
     */
    void onEvent(Object sender, Map params);
}
