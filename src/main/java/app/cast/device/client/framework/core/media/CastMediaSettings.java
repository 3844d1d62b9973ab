package app.cast.device.client.framework.core.media;

/** The media part of the cast settings. */
public final class CastMediaSettings {
    public final ImagePicker imagePicker;

    /**
     * Fixed at construction; null means no picker is set.
     */
    public CastMediaSettings(ImagePicker imagePicker) {
        this.imagePicker = imagePicker;
    }

    /** The picker that chooses a media's image, or null. */
    public ImagePicker getImagePicker() {
        return imagePicker;
    }
}
