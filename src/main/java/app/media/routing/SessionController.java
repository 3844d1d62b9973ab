package app.media.routing;

import cast.device.client.media.ui.RemoteSession;

/** Told by {@link Cache} when a session ends or becomes active. */
public interface SessionController {
    void onSessionEnded();

    void onSessionActive(RemoteSession session);
}
