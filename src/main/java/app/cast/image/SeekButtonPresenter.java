/*
 * Enables the seek button only while a connected media client is not loading and remote media is
 * either not ready yet or seekable, with the controller's isSeekable check failing on its duration
 * plus approximate position. On connection the presenter registers itself as a progress listener,
 * and it unregisters when the session ends. Each progress tick and metadata change recomputes the
 * state.
 */
package app.cast.image;

import android.view.View;

import app.cast.sdk.core.framework.ui.CastSession;
import app.cast.sdk.core.framework.ui.media.CastMediaClient;
import app.cast.sdk.core.framework.ui.media.controller.CastButtonPresenter;
import app.cast.sdk.core.framework.ui.media.controller.SeekController;

/**
 * Keeps a Cast seek button's enabled state in sync with the session and its progress.
 */
public final class SeekButtonPresenter extends CastButtonPresenter implements CastMediaClient.ProgressListener {
    public final View button;
    public final SeekController seekController;

    public SeekButtonPresenter(View button, SeekController controller) {
        this.button = button;
        this.seekController = controller;
        button.setEnabled(false);
    }

    public final void updateState() {
        final CastMediaClient client = mediaClient;
        boolean enabled = client != null
                && client.isConnected()
                && !client.isLoading()
                && (!client.isRemoteMediaReady()
                        || (client.hasSeekableMedia()
                                && !seekController.isSeekable(
                                        seekController.getStreamDuration()
                                                + seekController.getApproximateStreamPosition())));
        button.setEnabled(enabled);
    }

    @Override
    public final void onSessionEnded() {
        if (mediaClient != null) {
            // Unregisters before the reference is dropped, so the old client stops calling
            // onProgressUpdated on this presenter.
            mediaClient.removeListener(this);
        }
        button.setEnabled(false);
        this.mediaClient = null;
        // With mediaClient now null, this evaluates to disabled.
        updateState();
    }

    @Override
    public final void onSessionStarting() {
        button.setEnabled(false);
    }

    @Override
    public final void onMetadataChanged() {
        updateState();
    }

    @Override
    public final void onProgressUpdated(long mediaDurationMillis, long playbackPositionMillis) {
        updateState();
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        if (this.mediaClient != null) {
            // Registers for progress callbacks with the argument 1000L, so onProgressUpdated keeps
            // re-evaluating the button during playback.
            this.mediaClient.addListener(this, 1000L);
        }
        // Runs even when no client is set, which leaves the button disabled.
        updateState();
    }
}
