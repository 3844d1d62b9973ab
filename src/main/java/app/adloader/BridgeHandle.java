package app.adloader;

/** A slot of the remote bridge that a payload is bound to. */
public final class BridgeHandle {
}
