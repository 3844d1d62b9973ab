package app.client.platform.services.internal.adloader;

import com.google.crypto.tink.proto.EcPointFormat;
import com.google.crypto.tink.proto.EciesAeadDemParams;

/**
 * The parameters of an ECIES-AEAD-HKDF key: its KEM, its DEM (the AEAD template) and the point
 * format of the encapsulated key.
 */
public final class EciesParamsProto {
    private final KemParamsProto kemParams;
    /**
     * The DEM part of the key: the AEAD template that the payload is encrypted with.
     */
    private final EciesAeadDemParams demParams;
    private final EcPointFormat pointFormat;

    /**
     * The three parts are stored as given, with no checks, so any of them may be null. The object
     * never changes afterwards.
     */
    public EciesParamsProto(KemParamsProto kemParams, EciesAeadDemParams demParams, EcPointFormat pointFormat) {
        this.kemParams = kemParams;
        this.demParams = demParams;
        this.pointFormat = pointFormat;
    }

    public KemParamsProto getKemParams() {
        return kemParams;
    }

    public EciesAeadDemParams getDemParams() {
        return demParams;
    }

    public EcPointFormat getPointFormat() {
        return pointFormat;
    }
}
