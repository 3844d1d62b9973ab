/*
 * Turns an ECIES public key into a HybridEncryptor, either from serialized bytes in parsePublicKey
 * or from an already decoded message in createPrimitive. Both paths run the same steps in the same
 * order: check the key version, validate the parameters, build an ECPublicKey from the curve type
 * and the x and y coordinates, wrap the AEAD DEM parameters in a DemHelper, then pass these with
 * the KEM salt, hash algorithm and point format to the encryptor. The manager keeps no state
 * between calls.
 */
package app.client.platform.services.internal.adloader;

import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;

import common.util.CommonUtils;

public final class EciesPublicKeyManager implements KeyHandler {
    @Override
    public final int getVersion() {
        // Reports KeyValidator.VERSION, from the same class whose checkVersion both build paths
        // call.
        return KeyValidator.VERSION;
    }

    @Override
    public final Object parsePublicKey(ByteSequence data) throws GeneralSecurityException {
        try {
            // Decodes the bytes with the default instance as the prototype; a decode failure
            // arrives as InvalidProtoException and is rewrapped below.
            EciesPublicKeyProto eciesAeadHkdfPublicKey = ProtoMessageBase.parse(EciesPublicKeyProto.defaultInstance, data);
            // The parse result is already typed as EciesPublicKeyProto, so this check only rejects
            // a null result.
            if (!(eciesAeadHkdfPublicKey instanceof EciesPublicKeyProto)) {
                throw new GeneralSecurityException("expected EciesAeadHkdfPublicKey proto");
            }

            // 校验密钥
            KeyValidator.checkVersion(eciesAeadHkdfPublicKey.version);
            // Parameters are validated before any of them is read, so invalid parameters fail
            // here, before the key is converted.
            CommonUtils.validateParams(eciesAeadHkdfPublicKey.getParams());
            EciesParamsProto hkdfParams = eciesAeadHkdfPublicKey.getParams();
            KemParamsProto ecParams = hkdfParams.getKemParams();
            ECPublicKey pubKey = CommonUtils.toPublicKey(CommonUtils.toCurveType(ecParams.getCurveType()),
                    eciesAeadHkdfPublicKey.x.toByteArray(),
                    eciesAeadHkdfPublicKey.y.toByteArray());
            DemHelper demHelper = new DemHelper(
                    hkdfParams.getDemParams().getAeadDem()
            );

            // 构造加密原语
            return new HybridEncryptor(pubKey,
                    ecParams.salt.toByteArray(),
                    CommonUtils.toHashAlgorithm(ecParams.getHashType()),
                    CommonUtils.toPointFormat(hkdfParams.getPointFormat()),
                    demHelper);

        } catch (InvalidProtoException ex) {
            // Keeps the decode error as the cause while giving callers a single
            // GeneralSecurityException type.
            throw new GeneralSecurityException("expected serialized EciesAeadHkdfPublicKey proto", ex);
        }
    }

    @Override
    public final ProtoMessage newKeyFromBytes(ByteSequence keyData) throws GeneralSecurityException {
        throw new GeneralSecurityException("Not implemented.");
    }

    @Override
    public final Object createPrimitive(ProtoMessage data) throws GeneralSecurityException {
        // Same build as parsePublicKey, but for a message that is already decoded; null and
        // messages of other types both fail this check.
        if (!(data instanceof EciesPublicKeyProto)) {
            throw new GeneralSecurityException("expected EciesAeadHkdfPublicKey proto");
        }
        EciesPublicKeyProto eciesAeadHkdfPublicKey = (EciesPublicKeyProto) data;

        // 校验密钥
        KeyValidator.checkVersion(eciesAeadHkdfPublicKey.version);
        CommonUtils.validateParams(eciesAeadHkdfPublicKey.getParams());
        EciesParamsProto hkdfParams = eciesAeadHkdfPublicKey.getParams();
        KemParamsProto ecParams = hkdfParams.getKemParams();
        ECPublicKey pubKey = CommonUtils.toPublicKey(CommonUtils.toCurveType(ecParams.getCurveType()),
                eciesAeadHkdfPublicKey.x.toByteArray(),
                eciesAeadHkdfPublicKey.y.toByteArray());
        DemHelper demHelper = new DemHelper(
                hkdfParams.getDemParams().getAeadDem()
        );

        // 构造加密原语
        return new HybridEncryptor(pubKey,
                ecParams.salt.toByteArray(),
                CommonUtils.toHashAlgorithm(ecParams.getHashType()),
                CommonUtils.toPointFormat(hkdfParams.getPointFormat()),
                demHelper);

    }

    @Override
    public final KeyDataMessage newKeyData(ByteSequence keyData) throws GeneralSecurityException {
        throw new GeneralSecurityException("Not implemented.");
    }

    @Override
    public final ProtoMessage newKeyFromFormat(ProtoMessage pubKey) throws GeneralSecurityException {
        throw new GeneralSecurityException("Not implemented.");
    }
}
