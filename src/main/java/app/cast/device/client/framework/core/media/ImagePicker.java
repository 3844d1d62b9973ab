package app.cast.device.client.framework.core.media;

import app.cast.sdk.core.common.media.image.ImageHints;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

/** Chooses the image of a media for the given hints. */
public interface ImagePicker {
    /** Null when the metadata offers no suitable image. */
    WebImage pickImage(MediaMetadata metadata, ImageHints hints);
}
