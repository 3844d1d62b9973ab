package app.sdk.core.internal.services.impl;

/** A tracking service of the SDK, held by the service locator. */
public interface Tracker {
}
