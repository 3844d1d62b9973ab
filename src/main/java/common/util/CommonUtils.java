/*
 * Converts the curve, hash and point-format fields of ECIES parameter protos into Tink's enums,
 * throwing GeneralSecurityException for any value without a mapping. validateParams runs all three
 * conversions only to get their checks, and toPublicKey builds a key from coordinates on a
 * converted curve.
 */
package common.util;

import app.client.platform.services.internal.adloader.EciesParamsProto;

import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.subtle.EllipticCurves;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

/**
 * Reading ECIES key parameters into Tink's types.
 */
public final class CommonUtils {
    /** Refuses parameters whose curve, hash or point format is unknown. */
    public static void validateParams(EciesParamsProto params) throws GeneralSecurityException {
        // The return values are discarded, since each call matters only for the exception it may
        // throw; the checks run curve, then hash, then point format, so the first bad field is the
        // one reported.
        toCurveType(params.getKemParams().getCurveType());
        toHashAlgorithm(params.getKemParams().getHashType());
        toPointFormat(params.getPointFormat());
    }

    public static ECPublicKey toPublicKey(EllipticCurves.CurveType curve, byte[] x, byte[] y) throws GeneralSecurityException {
        // Delegates to Tink, which builds the public key from the affine coordinates x and y on
        // the given curve.
        return EllipticCurves.getEcPublicKey(curve, x, y);
    }

    public static EllipticCurves.CurveType toCurveType(EllipticCurveType type) throws GeneralSecurityException {
        // Only the three NIST curves map; any other value reaches default and throws, and a null
        // type throws NullPointerException from the switch instead.
        switch (type) {
            case NIST_P256:
                return EllipticCurves.CurveType.NIST_P256;
            case NIST_P384:
                return EllipticCurves.CurveType.NIST_P384;
            case NIST_P521:
                return EllipticCurves.CurveType.NIST_P521;
            default:
                throw new GeneralSecurityException("unknown curve type: " + type);
        }
    }

    public static EciesParameters.HashType toHashAlgorithm(HashType type) throws GeneralSecurityException {
        // Each of SHA1 through SHA512 maps to Tink's hash of the same name, so HashType.SHA256
        // gives EciesParameters.HashType.SHA256; any other value throws.
        switch (type) {
            case SHA1:
                return EciesParameters.HashType.SHA1;
            case SHA224:
                return EciesParameters.HashType.SHA224;
            case SHA256:
                return EciesParameters.HashType.SHA256;
            case SHA384:
                return EciesParameters.HashType.SHA384;
            case SHA512:
                return EciesParameters.HashType.SHA512;
            default:
                throw new GeneralSecurityException("unknown hash type: " + type);
        }
    }

    public static EciesParameters.PointFormat toPointFormat(EcPointFormat format) throws GeneralSecurityException {
        switch (format) {
            case UNCOMPRESSED:
                return EciesParameters.PointFormat.UNCOMPRESSED;
            case COMPRESSED:
                return EciesParameters.PointFormat.COMPRESSED;
            // The proto's DO_NOT_USE_CRUNCHY_UNCOMPRESSED becomes Tink's LEGACY_UNCOMPRESSED, the
            // only case here whose two names differ.
            case DO_NOT_USE_CRUNCHY_UNCOMPRESSED:
                return EciesParameters.PointFormat.LEGACY_UNCOMPRESSED;
            default:
                throw new GeneralSecurityException("unknown point format: " + format);
        }
    }
}
