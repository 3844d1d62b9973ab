package app.adloader;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;

/** The ad's gmsg routes: one handler per path. */
public class AdMessageRouter implements MessageRouter {
    public final Map<String, CallbackListener> routes = new HashMap<>();

    @Override
    public void addRoute(String path, CallbackListener handler) {
        // A second handler for the same path replaces the first, so only one is kept.
        routes.put(path, handler);
    }
}
