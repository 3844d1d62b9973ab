package app.sdk.core.internal.ipc.callback.components;

/** A component of the SDK, held by the service locator. */
public class BaseWebComponent {
}
