package app.media.routing;

import cast.device.client.media.ui.BaseWebComponent;

/**
 * Holds the controller passed at construction; the field is final, so it is never replaced.
 */
public class BitmapFetchTask implements BaseWebComponent {
    public final SessionController mediaChannelListener;

    public BitmapFetchTask(SessionController mediaChannelListener) {
        this.mediaChannelListener = mediaChannelListener;
    }
}
