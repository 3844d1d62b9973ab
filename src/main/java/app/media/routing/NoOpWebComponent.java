package app.media.routing;

import androidx.mediarouter.app.MediaRouteButton;

public class NoOpWebComponent extends BaseWebComponent {
    public Mapper mapper = new DefaultMapper();

    @Override
    public void release() {}

    @Override
    public void setMessageHandler(
            BaseWebComponent.MessageHandler messageHandler) {}

    @Override
    public void setDrawableResource(int drawableId) {}

    @Override
    public boolean isAvailable() {
        // Always false, so callers can tell this component offers no routing.
        return false;
    }

    @Override
    public void setupMediaRouteButton(
            MediaRouteButton mediaRouteButton,
            Boolean connected) {}

    @Override
    public Mapper getMapper() {
        return mapper;
    }
}
