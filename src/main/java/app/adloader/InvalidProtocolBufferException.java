package app.adloader;

import java.io.IOException;

/** Thrown when bytes read are not a valid message encoding. */
public final class InvalidProtocolBufferException extends IOException {
    /**
     * Being an IOException subclass, mergeFrom rethrows it as is, while other IOExceptions become
     * IllegalStateException.
     */
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException invalidProtocolBuffer() {
        return new InvalidProtocolBufferException("Protocol message was invalid.");
    }
}
