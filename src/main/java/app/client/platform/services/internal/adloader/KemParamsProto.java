/*
 * Holds the KEM settings read from an ECIES public key as immutable values: the curve and HKDF
 * hash as Tink proto enums, and the salt as a ByteSequence, which copies its bytes.
 */
package app.client.platform.services.internal.adloader;

import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;

/**
 * The key-encapsulation parameters of an ECIES key: curve, HKDF hash and HKDF salt.
 */
public final class KemParamsProto {
    private final EllipticCurveType curveType;
    private final HashType hashType;
    public final ByteSequence salt;

    public KemParamsProto(EllipticCurveType curveType, HashType hashType, ByteSequence salt) {
        this.curveType = curveType;
        this.hashType = hashType;
        this.salt = salt;
    }

    public EllipticCurveType getCurveType() {
        return curveType;
    }

    public HashType getHashType() {
        return hashType;
    }
}
