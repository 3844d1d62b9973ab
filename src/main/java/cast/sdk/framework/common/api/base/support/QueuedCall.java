package cast.sdk.framework.common.api.base.support;

import cast.sdk.framework.common.api.base.ClientApi;

/** A call queued on the manager's handler. */
public final class QueuedCall {
    /**
     * The unregister call this entry carries, fixed when the entry is built.
     */
    public final UnregisterListenerCall call;

    public QueuedCall(UnregisterListenerCall call, int callCount, ClientApi<?> api) {
        this.call = call;
    }
}
