package cast.sdk.framework.common.api.base.support;

import cast.sdk.framework.common.api.base.ClientApi;

/** A call queued on the manager's handler, with the call count when it was queued and its client. */
public final class QueuedCall {
    public final UnregisterListenerCall call;
    public final int callCount;
    public final ClientApi<?> api;

    public QueuedCall(UnregisterListenerCall call, int callCount, ClientApi<?> api) {
        this.call = call;
        this.callCount = callCount;
        this.api = api;
    }
}
