/*
 * Holds an ECIES-AEAD-HKDF public key as plain Java values and parses it from bytes. parseFrom
 * decodes Tink's EciesAeadHkdfPublicKey message and copies its version, KEM curve, hash and salt,
 * DEM parameters, point format and both coordinates into new objects. The default instance is the
 * receiver ProtoMessageBase.parse calls parseFrom on.
 */
package app.client.platform.services.internal.adloader;

import com.google.crypto.tink.proto.EciesAeadHkdfParams;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKey;
import com.google.crypto.tink.proto.EciesHkdfKemParams;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * An ECIES-AEAD-HKDF public key: version, parameters and the point's coordinates. Its serialized
 * form is Tink's, which Tink's generated message parses.
 */
public final class EciesPublicKeyProto extends ProtoMessage {
    /**
     * Version 0, null params and empty coordinates; this instance only serves as the object
     * parseFrom is called on.
     */
    public static final EciesPublicKeyProto defaultInstance =
            new EciesPublicKeyProto(0, null, new ByteSequence(new byte[0]), new ByteSequence(new byte[0]));

    public final int version;
    private final EciesParamsProto params;
    public final ByteSequence x;
    public final ByteSequence y;

    public EciesPublicKeyProto(int version, EciesParamsProto params, ByteSequence x, ByteSequence y) {
        this.version = version;
        this.params = params;
        this.x = x;
        this.y = y;
    }

    public EciesParamsProto getParams() {
        return params;
    }

    @Override
    public EciesPublicKeyProto parseFrom(byte[] data) throws InvalidProtoException {
        try {
            // With the empty extension registry no extensions are parsed, and only the fields
            // listed below reach the result.
            EciesAeadHkdfPublicKey key = EciesAeadHkdfPublicKey.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
            EciesAeadHkdfParams params = key.getParams();
            EciesHkdfKemParams kem = params.getKemParams();
            return new EciesPublicKeyProto(key.getVersion(),
                    new EciesParamsProto(
                            new KemParamsProto(kem.getCurveType(), kem.getHkdfHashType(),
                                    new ByteSequence(kem.getHkdfSalt().toByteArray())),
                            params.getDemParams(), params.getEcPointFormat()),
                    new ByteSequence(key.getX().toByteArray()), new ByteSequence(key.getY().toByteArray()));
        } catch (InvalidProtocolBufferException ex) {
            // Malformed bytes raise InvalidProtocolBufferException, rewrapped as
            // InvalidProtoException, an IOException, so callers handle one failure type.
            throw new InvalidProtoException(ex);
        }
    }
}
