package app.cast.device.client.framework.core.media;

/** The media part of the cast settings. */
public final class CastMediaSettings {
    public final ImageCacheEntry defaultImage;

    public CastMediaSettings(ImageCacheEntry defaultImage) {
        this.defaultImage = defaultImage;
    }

    /** The picker that chooses a media's image, or null. */
    public ImageCacheEntry getDefaultImage() {
        return defaultImage;
    }
}
