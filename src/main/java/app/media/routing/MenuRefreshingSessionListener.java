/*
 * Turns remote-session callbacks into an options-menu rebuild on the held activity plus a call to
 * the controller; only session end, mute change and active-state change do this, and the other
 * callbacks are empty.
 */
package app.media.routing;

import cast.device.client.media.ui.RemoteSessionListener;
import cast.device.client.media.ui.RemoteSession;

import android.app.Activity;

public class MenuRefreshingSessionListener implements RemoteSessionListener<RemoteSession> {
    /**
     * Called with onSessionEnded when a session ends, and with onSessionActive and the session on
     * mute or active-state changes.
     */
    public final SessionController controller;
    public final Activity activity;

    public MenuRefreshingSessionListener(SessionController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onSessionStarted(RemoteSession session, int sessionId) {
    }

    @Override
    public void onSessionEnded(RemoteSession session, int error) {
        // A null activity also skips the controller, so neither learns the session ended.
        if (activity != null) {
            activity.invalidateOptionsMenu();
            controller.onSessionEnded();
        }
    }

    @Override
    public void onSessionResumed(RemoteSession session) {
    }

    @Override
    public void onSessionSuspended(RemoteSession session, int reason) {
    }

    @Override
    public void onSessionStatusChanged(RemoteSession session, String appName) {
    }

    @Override
    public void onSessionMetadataChanged(RemoteSession session) {
    }

    @Override
    public void onSessionVolumeChanged(RemoteSession session, int volume) {
    }

    /**
     * Handled like an active-state change; the channel argument is not used.
     */
    @Override
    public void onSessionMuteChanged(RemoteSession session, String channel) {
        if (activity != null) {
            activity.invalidateOptionsMenu();
            controller.onSessionActive(session);
        }
    }

    /**
     * The isActive flag is not passed on; the controller receives only the session.
     */
    @Override
    public void onSessionActive(RemoteSession session, boolean isActive) {
        if (activity != null) {
            activity.invalidateOptionsMenu();
            controller.onSessionActive(session);
        }
    }
}
