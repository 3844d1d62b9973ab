package app.core.runtime.engine.lib.callbacks;

/** Tag interface of engine callbacks. */
public interface ListenerCallback {
}
