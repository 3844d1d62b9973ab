package app.media.routing;

import cast.device.client.media.ui.RemoteSession;

/** Told by {@link MenuRefreshingSessionListener} when a session ends or becomes active. */
public interface SessionController {
    void onSessionEnded();

    /**
     * Called for both mute changes and active-state changes.
     */
    void onSessionActive(RemoteSession session);
}
