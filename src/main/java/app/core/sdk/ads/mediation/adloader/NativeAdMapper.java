/*
 * Extends AdMapper with public native-ad content: title, text, an amount, two labels, one image
 * asset plus a list of them, and a ref.
 */
package app.core.sdk.ads.mediation.adloader;

import app.core.sdk.ads.mediation.formats.NativeContent;

import java.util.List;

public class NativeAdMapper extends AdMapper {
    public String title;
    public String text;
    public double amount;
    public String firstLabel;
    public NativeContent.Asset image;
    public String secondLabel;
    public List<NativeContent.Asset> images;
    public String ref;
}
