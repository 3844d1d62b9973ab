/*
 * Shows artwork for the current cast media in an ImageView, falling back to a placeholder bitmap
 * and an optional anchor view when no image URL is found. updateImage prefers the image chosen by
 * the media settings' picker, otherwise takes the first image in the media metadata, and passes
 * the URL to a BitmapLoader. Attach hooks trigger updates, and detaching clears the loader,
 * restores the default image and drops the media client.
 */
package app.cast.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.cast.MediaMetadata;
import app.cast.device.client.framework.core.CastManager;
import app.cast.device.client.framework.core.ReceiverSession;
import app.cast.device.client.framework.core.media.CastClient;
import app.cast.device.client.framework.core.media.CastMediaSettings;
import app.cast.device.client.framework.core.media.ImagePicker;
import app.cast.sdk.core.common.media.image.ImageHints;
import app.cast.device.client.framework.core.media.controller.ViewControllerBase;
import app.cast.sdk.core.common.media.image.ui.BitmapLoader;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

public final class ImageViewController extends ViewControllerBase {
    public final ImageView imageView;
    public final ImageHints imageHints;
    public final Bitmap placeholderBitmap;
    public final View anchorView;
    public final ImagePicker imagePicker;
    public final BitmapLoader bitmapLoader;

    public ImageViewController(ImageView imageView, Context context, ImageHints imageHints,
                         int imageId, View anchorView) {
        this.imageView = imageView;
        this.imageHints = imageHints;

        // A zero resource id means no placeholder, so showDefaultImage then leaves the ImageView's
        // current image untouched.
        this.placeholderBitmap = imageId != 0 ? BitmapFactory.decodeResource(context.getResources(), imageId) : null;
        this.anchorView = anchorView;

        CastManager castManager = CastManager.getInstance(context);
        if (castManager != null) {
            CastMediaSettings mediaSettings = castManager.getSettings().mediaSettings;
            // The image picker comes from the cast manager's media settings and stays null
            // when either is missing; updateImage then skips straight to the metadata images.
            imagePicker = mediaSettings != null ? mediaSettings.getImagePicker() : null;
        } else {
            imagePicker = null;
        }

        this.bitmapLoader = new BitmapLoader(context.getApplicationContext());
    }

    public final void showDefaultImage() {
        // With an anchor view the image is hidden as INVISIBLE rather than GONE, so it keeps its
        // layout space while the anchor is shown.
        if (this.anchorView != null) {
            this.anchorView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.INVISIBLE);
        }

        if (this.placeholderBitmap != null) {
            this.imageView.setImageBitmap(this.placeholderBitmap);
        }
    }

    public final void updateImage() {
        CastClient client = this.mediaClient;
        // A missing or disconnected client has no media to read, so the default image is used.
        if (client == null || !client.isConnected()) {
            showDefaultImage();
            return;
        }

        MediaInfo mediaInfo = client.getMediaInfo();
        Uri imageUrl = null;

        if (mediaInfo != null) {
            WebImage cachedImage;
            // The picker's choice is used only if it returns an image with a non-null URL; a null
            // picker, a null pick or a null URL each fall back to the metadata list.
            if (this.imagePicker == null
                    || (cachedImage = this.imagePicker.pickImage(mediaInfo.getMetadata(), this.imageHints)) == null
                    || (imageUrl = cachedImage.url) == null) {
                // Fall back to the first image listed in the media metadata.
                MediaMetadata metadata = mediaInfo.getMetadata();
                if (metadata != null) {
                    List<WebImage> imageList = metadata.images;
                    // A null or empty image list yields no URL, so the default image is shown
                    // below.
                    imageUrl = (imageList == null || imageList.size() <= 0) ? null : imageList.get(0).url;
                }
            }
        }

        if (imageUrl == null) {
            showDefaultImage();
        } else {
            // The loaded bitmap goes to the callback that onAttach installed on the loader.
            this.bitmapLoader.load(imageUrl);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        this.bitmapLoader.clear();
        showDefaultImage();
        // With the client cleared, any later updateImage shows the default image until the field
        // is set again.
        this.mediaClient = null;
    }

    @Override
    public final void onAttachedToWindow() {
        updateImage();
    }

    @Override
    public final void onAttach(ReceiverSession session) {
        super.onAttach(session);
        // The callback is installed before updateImage runs, so the first load already has a
        // target tied to this controller.
        this.bitmapLoader.callback = new ImageViewBitmapCallback(this);
        showDefaultImage();
        updateImage();
    }
}
