package app.client.platform.services.internal.adloader;

import java.io.IOException;

/**
 * Bytes that are not a valid serialized message.
 */
public final class InvalidProtoException extends IOException {
    /**
     * Because this extends IOException, a catch of IOException also catches it. The cause keeps
     * the parser's message.
     */
    public InvalidProtoException(Throwable cause) {
        super(cause);
    }
}
