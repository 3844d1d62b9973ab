package app.client.platform.services.internal.adloader;

/**
 * A protocol-buffer message; its default instance parses the serialized form.
 */
public abstract class ProtoMessage {
    /**
     * Called on a default instance. It returns a new message and leaves the receiver unchanged.
     */
    public abstract ProtoMessage parseFrom(byte[] data) throws InvalidProtoException;
}
