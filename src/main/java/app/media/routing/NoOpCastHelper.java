/*
 * Provides a CastHelper whose release, listener, drawable and button setup calls do nothing and
 * whose isAvailable reports false.
 */
package app.media.routing;

import androidx.mediarouter.app.MediaRouteButton;

public class NoOpCastHelper extends CastHelper {
    /**
     * Public and not final, so getMediaLoader returns whichever loader is stored here when it is
     * called.
     */
    public MediaLoader mediaLoader = new NoOpMediaLoader();

    @Override
    public void release() {}

    @Override
    public void setConnectionListener(
            CastHelper.ConnectionListener connectionListener) {}

    @Override
    public void setDrawableResource(int drawableId) {}

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void setupMediaRouteButton(
            MediaRouteButton mediaRouteButton,
            Boolean connected) {}

    @Override
    public MediaLoader getMediaLoader() {
        return mediaLoader;
    }
}
