/*
 * Wraps Tink's ECIES-AEAD-HKDF hybrid encryption for a Java EC public key. The constructor picks
 * the NIST curve from the key's field size and builds EciesParameters from the caller's hash,
 * point format and salt and DemHelper's DEM parameters. It then makes the encrypting primitive
 * from the key's point, and encrypt passes each call straight to it.
 */
package app.client.platform.services.internal.adloader;

import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.crypto.tink.util.Bytes;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

/**
 * ECIES-AEAD-HKDF encryption to a public key on a NIST curve, done by Tink.
 */
public final class HybridEncryptor implements HybridEncrypt {
    private final HybridEncrypt encrypt;

    public HybridEncryptor(ECPublicKey publicKey, byte[] salt, EciesParameters.HashType hashType,
            EciesParameters.PointFormat pointFormat, DemHelper demHelper) throws GeneralSecurityException {
        // The NO_PREFIX variant makes Tink add no key-id prefix to ciphertexts.
        EciesParameters parameters = EciesParameters.builder()
                .setCurveType(curveOf(publicKey))
                .setHashType(hashType)
                .setNistCurvePointFormat(pointFormat)
                .setDemParameters(demHelper.parameters)
                .setSalt(Bytes.copyFrom(salt))
                .setVariant(EciesParameters.Variant.NO_PREFIX)
                .build();
        // Tink requires a null id requirement for a NO_PREFIX key, since it carries no key id.
        this.encrypt = EciesAeadHkdfHybridEncrypt.create(
                EciesPublicKey.createForNistCurve(parameters, publicKey.getW(), null));
    }

    private static EciesParameters.CurveType curveOf(ECPublicKey publicKey) throws GeneralSecurityException {
        // Only the field size is checked: 256, 384 and 521 bits map to P-256, P-384 and P-521, and
        // any other size throws.
        switch (publicKey.getParams().getCurve().getField().getFieldSize()) {
            case 256:
                return EciesParameters.CurveType.NIST_P256;
            case 384:
                return EciesParameters.CurveType.NIST_P384;
            case 521:
                return EciesParameters.CurveType.NIST_P521;
            default:
                throw new GeneralSecurityException("unsupported curve");
        }
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException {
        return encrypt.encrypt(plaintext, contextInfo);
    }
}
