package app.core.platform.internal.runtime.tracker.time;

/** The time source of the trackers and caches. */
public interface Clock {
}
