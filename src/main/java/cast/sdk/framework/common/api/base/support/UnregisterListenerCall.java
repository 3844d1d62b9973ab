package cast.sdk.framework.common.api.base.support;

import cast.sdk.framework.common.tasks.TaskSource;

/** Removes the listener registered under a key; its task tells whether one was. */
public final class UnregisterListenerCall {
    /**
     * Identifies the registration to remove; both fields are fixed at construction.
     */
    public final ListenerWrapper.Key key;
    public final TaskSource<Boolean> source;

    public UnregisterListenerCall(ListenerWrapper.Key key, TaskSource<Boolean> source) {
        this.key = key;
        this.source = source;
    }
}
