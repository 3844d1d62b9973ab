/*
 * Tests the ECIES public-key manager against Tink. A private keyset is generated and its public
 * key is serialized to raw key bytes. Both the byte parser and the proto-based primitive builder
 * must then give encryptors whose ciphertext the private keyset decrypts. The second test derives
 * malformed keys from a valid one and expects GeneralSecurityException for each of them, for
 * unparseable bytes, for null inputs and for every key-making entry point.
 */
package app.client.platform.services.internal.adloader;

import static org.junit.Assert.*;

import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.ExtensionRegistryLite;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import org.junit.Test;

public class EciesPublicKeyManagerTest {
    private final EciesPublicKeyManager manager = new EciesPublicKeyManager();

    /**
     * The hybrid config is registered before generating, so the registry can later build a
     * HybridDecrypt from this handle. Both the ECIES and the AES-GCM layers use the NO_PREFIX
     * variant.
     */
    private static KeysetHandle privateKey() throws Exception {
        HybridConfig.register();
        return KeysetHandle.generateNew(EciesParameters.builder()
                .setCurveType(EciesParameters.CurveType.NIST_P256)
                .setHashType(EciesParameters.HashType.SHA256)
                .setNistCurvePointFormat(EciesParameters.PointFormat.UNCOMPRESSED)
                .setDemParameters(AesGcmParameters.builder().setKeySizeBytes(16).setIvSizeBytes(12).setTagSizeBytes(16)
                        .setVariant(AesGcmParameters.Variant.NO_PREFIX).build())
                .setVariant(EciesParameters.Variant.NO_PREFIX).build());
    }

    /**
     * Drops the secret part, parses the result as a Tink Keyset proto and takes the value bytes of
     * its first key. Those bytes are the serialized public key proto that the manager under test
     * parses.
     */
    private static ByteSequence serializedPublicKey(KeysetHandle handle) throws Exception {
        byte[] keyset = TinkProtoKeysetFormat.serializeKeysetWithoutSecret(handle.getPublicKeysetHandle());
        return new ByteSequence(Keyset.parseFrom(keyset, ExtensionRegistryLite.getEmptyRegistry())
                .getKey(0).getKeyData().getValue().toByteArray());
    }

    /**
     * Encrypts a fixed message with two context bytes through the given object, which is cast to
     * HybridEncrypt. The private keyset's decryptor must then recover the same message with the
     * same context.
     */
    private static void assertDecrypts(KeysetHandle handle, Object encryptor) throws Exception {
        byte[] message = "ad request".getBytes(StandardCharsets.UTF_8);
        byte[] context = {1, 2};
        byte[] ciphertext = ((HybridEncrypt) encryptor).encrypt(message, context);
        HybridDecrypt decrypt = handle.getPrimitive(RegistryConfiguration.get(), HybridDecrypt.class);
        assertArrayEquals(message, decrypt.decrypt(ciphertext, context));
    }

    @Test
    public void serializedAndParsedKeysGiveEncryptorsThePrivateKeyDecrypts() throws Exception {
        KeysetHandle handle = privateKey();
        ByteSequence serialized = serializedPublicKey(handle);
        assertDecrypts(handle, manager.parsePublicKey(serialized));
        assertDecrypts(handle, manager.createPrimitive(
                ProtoMessageBase.parse(EciesPublicKeyProto.defaultInstance, serialized)));
    }

    @Test
    public void badKeysAndKeyMakingThrow() throws Exception {
        // The valid parsed key is the base for the mutations below, so each bad key differs from a
        // working one in a single part.
        EciesPublicKeyProto key = ProtoMessageBase.parse(EciesPublicKeyProto.defaultInstance,
                serializedPublicKey(privateKey()));
        EciesParamsProto params = key.getParams();
        KemParamsProto kem = params.getKemParams();
        // One mutation each: the curve is set to unknown, the version is 1 instead of 0, and x and
        // y are swapped.
        EciesPublicKeyProto badCurve = new EciesPublicKeyProto(0, new EciesParamsProto(
                new KemParamsProto(EllipticCurveType.UNKNOWN_CURVE, kem.getHashType(), kem.salt),
                params.getDemParams(), params.getPointFormat()), key.x, key.y);
        EciesPublicKeyProto badVersion = new EciesPublicKeyProto(1, params, key.x, key.y);
        EciesPublicKeyProto badPoint = new EciesPublicKeyProto(0, params, key.y, key.x);
        for (EciesPublicKeyProto bad : new EciesPublicKeyProto[] {badCurve, badVersion, badPoint}) {
            assertThrows(GeneralSecurityException.class, () -> manager.createPrimitive(bad));
        }
        // A single 0xFF byte cannot be parsed as a key proto.
        assertThrows(GeneralSecurityException.class, () -> manager.parsePublicKey(new ByteSequence(new byte[] {(byte) 0xFF})));
        // Null inputs to every entry point throw. newKeyFromFormat throws even when it is given a
        // valid parsed key.
        assertThrows(GeneralSecurityException.class, () -> manager.createPrimitive(null));
        assertThrows(GeneralSecurityException.class, () -> manager.newKeyFromBytes(null));
        assertThrows(GeneralSecurityException.class, () -> manager.newKeyData(null));
        assertThrows(GeneralSecurityException.class, () -> manager.newKeyFromFormat(key));
    }
}
