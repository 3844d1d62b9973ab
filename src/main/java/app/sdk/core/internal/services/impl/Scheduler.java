package app.sdk.core.internal.services.impl;

/** A service of the SDK, held by the service locator. */
public class Scheduler {
}
