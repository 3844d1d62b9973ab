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
import app.cast.device.client.framework.core.ImageLoaderSession;
import app.cast.device.client.framework.core.media.CastClient;
import app.cast.device.client.framework.core.media.CastMediaSettings;
import app.cast.device.client.framework.core.media.ImageCacheEntry;
import app.cast.sdk.core.common.media.image.PlaceholderParams;
import app.cast.device.client.framework.core.media.controller.ImageLoaderBase;
import app.cast.sdk.core.common.media.image.ui.BaseWebComponent;

import com.google.android.gms.cast.MediaInfo;

import java.util.List;

/**
 * Shows the image for the connected cast client's current media in an ImageView, falling back to a
 * placeholder bitmap and an optional anchor view.
 */
public final class CastImageView extends ImageLoaderBase {
    public final ImageView ref;
    public final PlaceholderParams imageHints;
    public final Bitmap clockProvider;
    public final View anchorView;
    public final ImageCacheEntry serializerProvider;
    public final BaseWebComponent imageCache;

    public CastImageView(ImageView imageView, Context context, PlaceholderParams imageHints,
                         int imageId, View anchorView) {
        this.ref = imageView;
        this.imageHints = imageHints;
        ImageCacheEntry defaultEntry = null;

        // An imageId of 0 means no placeholder, so showDefaultImage then leaves the ImageView's
        // current bitmap in place.
        this.clockProvider = imageId != 0 ? BitmapFactory.decodeResource(context.getResources(), imageId) : null;
        this.anchorView = anchorView;

        CastManager loader = CastManager.getInstance(context);
        if (loader != null) {
            CastMediaSettings imageLoader = loader.getLoader().mediaSettings;
            // The default image entry comes from the cast manager's media settings and stays null
            // when either is missing; updateImage then skips straight to the metadata images.
            serializerProvider = imageLoader != null ? imageLoader.getDefaultImage() : defaultEntry;
        } else {
            serializerProvider = null;
        }

        // Built from the application context, so the loader does not hold on to the calling
        // Activity's context.
        this.imageCache = new BaseWebComponent(context.getApplicationContext());
    }

    /**
     * The anchor view replaces the ImageView only when one was given; otherwise the ImageView
     * stays visible and just shows the placeholder.
     */
    public final void showDefaultImage() {
        if (this.anchorView != null) {
            this.anchorView.setVisibility(View.VISIBLE);
            this.ref.setVisibility(View.INVISIBLE);
        }

        if (this.clockProvider != null) {
            this.ref.setImageBitmap(this.clockProvider);
        }
    }

    /**
     * Order of preference: the settings' cached entry for these hints, then the first metadata
     * image, then the placeholder.
     */
    public final void updateImage() {
        CastClient contentProvider = this.executorProvider;
        if (contentProvider == null || !contentProvider.isConnected()) {
            showDefaultImage();
            return;
        }

        MediaInfo peekService = contentProvider.getMediaInfo();
        Uri imageUrl = null;

        if (peekService != null) {
            WebImage cachedImage;
            // Any null in the chain (no settings entry, no cached image, or a cached image without
            // url) drops to the metadata lookup.
            if (this.serializerProvider == null
                    || (cachedImage = this.serializerProvider.getCachedEntry(peekService.getMetadata(), this.imageHints)) == null
                    || (imageUrl = cachedImage.url) == null) {
                // Fall back to the first image listed in the media metadata.
                MediaMetadata metadata = peekService.getMetadata();
                if (metadata != null) {
                    List<WebImage> imageList = metadata.images;
                    // An empty or null image list gives a null url, which shows the placeholder.
                    imageUrl = (imageList == null || imageList.size() <= 0) ? null : imageList.get(0).url;
                }
            }
        }

        if (imageUrl == null) {
            showDefaultImage();
        } else {
            this.imageCache.load(imageUrl);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling first keeps a late bitmap from replacing the placeholder after detach.
        this.imageCache.clear();
        showDefaultImage();
        this.executorProvider = null;
    }

    @Override
    public final void onAttachedToWindow() {
        updateImage();
    }

    @Override
    public final void onAttach(ImageLoaderSession imageLoaderSession) {
        super.onAttach(imageLoaderSession);
        // The listener is set before updateImage so that a load started here reports back.
        this.imageCache.callback = new CastImageViewListener(this);
        showDefaultImage();
        updateImage();
    }
}
