/*
 * Toggles playback on the controller's remote media client when the view is clicked.
 */
package app.player.remote.cast.framework.session.client.ui;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Toggles play and pause of the followed remote media client. */
public class PlayPauseClickListener implements View.OnClickListener {
    public final UIMediaController controller;

    public PlayPauseClickListener(UIMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        // Asked on every click, so the click follows whatever client the controller holds at that
        // moment; with none, the click does nothing.
        RemoteMediaClient client = controller.getRemoteMediaClient();
        if (client != null) {
            client.togglePlayback();
        }
    }
}
