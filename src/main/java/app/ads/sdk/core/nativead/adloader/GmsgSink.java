package app.ads.sdk.core.nativead.adloader;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;

/** The ad JavaScript engine: takes gmsgs and handlers for the gmsgs it sends back. */
public interface GmsgSink extends GmsgEmitter {
    /**
     * This overload passes a listener where the emitter's version takes a JSON payload.
     */
    void sendGmsg(String name, CallbackListener listener);

    void attachGmsgHandler(String name, CallbackListener listener);
}
