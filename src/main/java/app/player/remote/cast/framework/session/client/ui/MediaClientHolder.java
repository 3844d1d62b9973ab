package app.player.remote.cast.framework.session.client.ui;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Holds the remote media client a controller follows. */
public class MediaClientHolder {
    /**
     * Starts null until something assigns it, so readers must check for null.
     */
    public RemoteMediaClient remoteMediaClient;
}
