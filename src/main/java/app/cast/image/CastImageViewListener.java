package app.cast.image;

import android.graphics.Bitmap;
import android.view.View;

import app.cast.sdk.core.common.media.image.ui.ListenerCallback;

public final class CastImageViewListener implements ListenerCallback {
    public final CastImageView castImageView;

    public CastImageViewListener(CastImageView castImageView) {
        this.castImageView = castImageView;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // A null bitmap changes nothing, so the placeholder or anchor view stays in place.
        if (bitmap != null) {
            if (this.castImageView.anchorView != null) {
                // Hides the anchor view and shows the ImageView again, reversing showDefaultImage.
                this.castImageView.anchorView.setVisibility(View.INVISIBLE);
            }
            this.castImageView.ref.setVisibility(View.VISIBLE);
            this.castImageView.ref.setImageBitmap(bitmap);
        }
    }
}
