package lib.vendor.android.playback;

import android.content.Context;

/** Stand-in for the media engine's renderers factory. */
public class RendererFactory {
    public final Context context;
    public int extensionRendererMode;

    public RendererFactory(Context context) {
        this.context = context;
    }
}
