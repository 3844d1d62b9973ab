/*
 * Parses bytes into a message type by calling parseFrom on that type's default instance.
 */
package app.client.platform.services.internal.adloader;

public final class ProtoMessageBase {
    /**
     * What a generated message can be asked to do.
     */
    public enum Operation {
        GET_DEFAULT_INSTANCE, NEW_INSTANCE, NEW_BUILDER, PARSE, MERGE, SERIALIZE, IS_INITIALIZED
    }

    @SuppressWarnings("unchecked")
    public static <T extends ProtoMessage> T parse(T defaultInstance, ByteSequence data) throws InvalidProtoException {
        // The cast assumes parseFrom returns the instance's own type, as EciesPublicKeyProto's
        // does.
        return (T) defaultInstance.parseFrom(data.toByteArray());
    }
}
