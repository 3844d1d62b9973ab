package app.core.platform.internal.runtime.dispatch;

/** Delivers tracked events. */
public interface Dispatcher {
}
