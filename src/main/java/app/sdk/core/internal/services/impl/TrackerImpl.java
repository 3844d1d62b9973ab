package app.sdk.core.internal.services.impl;

/** The tracking service of the SDK. */
public class TrackerImpl implements Tracker {
}
