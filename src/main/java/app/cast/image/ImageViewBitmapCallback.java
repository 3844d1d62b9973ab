/*
 * Shows a loaded bitmap in the image controller's image view and hides the controller's anchor
 * view, if it has one, in its place.
 */
package app.cast.image;

import android.graphics.Bitmap;
import android.view.View;

import app.cast.sdk.core.common.media.image.ui.BitmapCallback;

public final class ImageViewBitmapCallback implements BitmapCallback {
    public final ImageViewController controller;

    public ImageViewBitmapCallback(ImageViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // A null bitmap changes nothing, so both views keep whatever they showed before.
        if (bitmap != null) {
            // The anchor view is optional; without one only the image view is updated.
            if (this.controller.anchorView != null) {
                this.controller.anchorView.setVisibility(View.INVISIBLE);
            }
            this.controller.imageView.setVisibility(View.VISIBLE);
            this.controller.imageView.setImageBitmap(bitmap);
        }
    }
}
