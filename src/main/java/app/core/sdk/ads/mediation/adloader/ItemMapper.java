package app.core.sdk.ads.mediation.adloader;

import app.core.sdk.ads.mediation.formats.NativeContent;

import java.util.List;

/**
 * Fields are public and unvalidated; any of them may be null, and amount defaults to 0.0 until
 * set.
 */
public class ItemMapper extends BaseWebComponent {
    public String title;
    public String text;
    public double amount;
    public String CastResourceIds;
    public NativeContent.Asset AnnotatedTypeDelegate;
    public String serializerProvider;
    public List<NativeContent.Asset> executorProvider;
    public String ref;
}
