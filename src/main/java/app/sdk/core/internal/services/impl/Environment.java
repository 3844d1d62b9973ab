package app.sdk.core.internal.services.impl;

/** A service of the SDK, held by the service locator. */
public class Environment {
    /** The app's context and the SDK build, as crash reports name them. */
    public android.content.Context context;
    /**
     * Starts null, like context, until assigned.
     */
    public String buildInfo;
}
