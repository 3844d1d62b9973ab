package app.adloader;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;

/** Routes gmsgs to handlers by path. */
public interface MessageRouter {
    /**
     * Whether a repeated path replaces the earlier handler is left to the implementation.
     */
    void addRoute(String path, CallbackListener handler);
}
