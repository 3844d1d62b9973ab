package app.cast.image;

import android.view.View;

import app.cast.sdk.core.framework.ui.CastSession;
import app.cast.sdk.core.framework.ui.media.CastMediaClient;
import app.cast.sdk.core.framework.ui.media.controller.CastButtonPresenter;
import app.cast.sdk.core.framework.ui.media.controller.SeekController;

/**
 * Keeps a Cast seek button's enabled state in sync with the session and its progress.
 */
public final class SeekButtonPresenter extends CastButtonPresenter implements CastMediaClient.CastSessionListener {
    public final View button;
    public final SeekController castController;

    /**
     * The button starts disabled and only turns on through updateState with a connected session.
     */
    public SeekButtonPresenter(View button, SeekController controller) {
        this.button = button;
        this.castController = controller;
        button.setEnabled(false);
    }

    public final void updateState() {
        final CastMediaClient session = castSession;
        // The button is on when the session is connected and not loading. Before remote media is
        // ready that is enough; after that the media must be seekable and the controller must
        // report the duration-plus-position sum as not seekable.
        boolean enabled = session != null
                && session.isConnected()
                && !session.isLoading()
                && (!session.isRemoteMediaReady()
                        || (session.hasSeekableMedia()
                                && !castController.isSeekable(
                                        castController.getStreamDuration()
                                                + castController.getApproximateStreamPosition())));
        button.setEnabled(enabled);
    }

    @Override
    public final void onSessionEnded() {
        if (castSession != null) {
            // Removing the listener before dropping the reference stops further progress callbacks
            // from reaching this presenter.
            castSession.removeListener(this);
        }
        button.setEnabled(false);
        this.castSession = null;
        // With the session cleared, this always leaves the button disabled.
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
        if (this.castSession != null) {
            // Registers for progress callbacks every 1000 ms, so the button state is rechecked as
            // playback advances.
            this.castSession.addListener(this, 1000L);
        }
        updateState();
    }
}
