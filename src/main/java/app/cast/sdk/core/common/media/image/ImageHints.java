package app.cast.sdk.core.common.media.image;

/** Hints for an image: its kind and the size wanted (0 for any). */
public final class ImageHints {
    public final int type;
    public final int width;
    public final int height;

    /**
     * A width or height of 0 means any size; BitmapLoader scales only when both are non-zero.
     */
    public ImageHints(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
