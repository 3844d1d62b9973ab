package app.ads.sdk.core.nativead.adloader;

import app.ads.sdk.core.common.gmsg.listener.CallbackListener;

/** A FutureCallback that dispatches a gmsg to a GmsgSink when a GmsgSink is ready. */
public final class GmsgDispatcherWithHandler implements FutureCallback {

    /** The name of the Gmsg. */
    public final String eventName;
    /** The handler for the Gmsg. */
    public final CallbackListener listener;

    public GmsgDispatcherWithHandler(String eventName, CallbackListener listener) {
        this.eventName = eventName;
        this.listener = listener;
    }

    /**
     * Sends the gmsg with the listener attached, unlike GmsgHandlerAttacher, which only registers
     * it.
     */
    @Override public final void onSuccess(Object result) {
        GmsgSink gmsgSink = (GmsgSink) result;
        gmsgSink.sendGmsg(eventName, listener);
    }

    /**
     * Nothing is sent if the sink could not be obtained.
     */
    @Override public final void onFailure(Throwable t) {
        // Failures are ignored.
    }
}
