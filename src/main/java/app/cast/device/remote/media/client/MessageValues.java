package app.cast.device.remote.media.client;

/** Conversions for the values of Cast channel messages. */
public final class MessageValues {
    private MessageValues() {
    }

    /** Gives the namespace its "urn:x-cast:" prefix unless it has one already. */
    public static String normalizeNamespace(String namespace) {
        // Case-sensitive check; a null namespace throws NullPointerException.
        return namespace.startsWith("urn:x-cast:") ? namespace : "urn:x-cast:" + namespace;
    }

    /** Messages carry times in seconds. */
    public static double toJsonTime(long ms) {
        // Milliseconds to seconds, e.g. 1500 becomes 1.5.
        return ms / 1000.0d;
    }
}
