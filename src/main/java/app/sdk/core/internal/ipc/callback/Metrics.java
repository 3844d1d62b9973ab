package app.sdk.core.internal.ipc.callback;

/** The metrics service of the SDK, held by the service locator. */
public class Metrics {
}
