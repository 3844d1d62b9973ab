package app.client.platform.services.internal.adloader;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * The AEAD that encrypts the payload, read from its key template; its output is always raw,
 * whatever prefix the template names. A template Tink doesn't know is refused.
 */
public final class DemHelper {
    public final Parameters parameters;

    public DemHelper(KeyTemplate aeadDem) throws GeneralSecurityException {
        // Registers the AEAD key types before the parse below, so the template's type can be
        // recognized.
        AeadConfig.register();
        // toBuilder works on a copy, so the caller's template keeps its own prefix type.
        this.parameters = TinkProtoParametersFormat.parse(
                aeadDem.toBuilder().setOutputPrefixType(OutputPrefixType.RAW).build().toByteArray());
    }
}
