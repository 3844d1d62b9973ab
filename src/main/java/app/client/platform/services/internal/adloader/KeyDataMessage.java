package app.client.platform.services.internal.adloader;

/**
 * A key together with its type, as a key manager hands it out.
 */
public final class KeyDataMessage {
}
