package app.player.remote.cast.framework.session.client.ui;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Keeps a view in step with the remote media client of the connected session. */
public abstract class UIController {
    public RemoteMediaClient remoteMediaClient;

    public void onMediaStatusUpdated() {
    }

    public void onSendingRemoteMediaRequest() {
    }

    /**
     * Subclasses call this first, so remoteMediaClient is set before they read it.
     */
    public void onSessionConnected(CastSession session) {
        remoteMediaClient = session.getRemoteMediaClient();
    }

    public void onSessionEnded() {
        // Cleared so later updates see no session.
        remoteMediaClient = null;
    }
}
