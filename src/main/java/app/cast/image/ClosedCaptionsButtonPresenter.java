/*
 * Enables the closed captions button only when a connected media client reports media with a text
 * track or at least two audio tracks and is not loading, and sets the matching accessibility
 * description. Session callbacks drive the state: starting and ending disable the button, ending
 * also drops the media client, and connecting or a metadata change re-run updateState. Both
 * descriptions are read from string resources once, in the constructor.
 */
package app.cast.image;

import android.content.Context;
import android.view.View;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import app.cast.sdk.core.framework.ui.CastSession;
import com.elrevo.player.R;
import app.cast.sdk.core.framework.ui.media.CastMediaClient;
import app.cast.sdk.core.framework.ui.media.controller.CastButtonPresenter;

import java.util.List;

/**
 * Keeps a Cast closed captions button's enabled state and content description in sync
 * with the text and audio tracks of the current media.
 */
public final class ClosedCaptionsButtonPresenter extends CastButtonPresenter {
    public final View view;
    public final String enabledDescription;
    public final String disabledDescription;

    public ClosedCaptionsButtonPresenter(View view, Context context) {
        this.view = view;
        this.enabledDescription = context.getString(R.string.cast_closed_captions);
        this.disabledDescription = context.getString(
                R.string.cast_closed_captions_unavailable);
        this.view.setEnabled(false);
    }

    public final void updateState() {
        // Reads the inherited mediaClient once into a local, so every check below uses the same
        // reference.
        final CastMediaClient client = mediaClient;

        boolean hasCaptions = false;
        if (client != null && client.isConnected()) {
            MediaInfo mediaInfo = client.getMediaInfo();
            if (mediaInfo != null) {
                List<MediaTrack> mediaTracks = mediaInfo.getMediaTracks();
                if (mediaTracks != null && !mediaTracks.isEmpty()) {
                    // A text track, or more than one audio track, counts as selectable captions.
                    int totalAudioTracks = 0;
                    for (MediaTrack mediaTrack : mediaTracks) {
                        // The counter only advances for audio tracks, because of short-circuit
                        // evaluation. For example, [audio, audio] reaches a count of 2 and
                        // qualifies, while [audio, video] stops at 1 and does not.
                        if (mediaTrack.getType() == MediaTrack.TYPE_TEXT || (mediaTrack.getType() == MediaTrack.TYPE_AUDIO && ++totalAudioTracks > 1)) {
                            hasCaptions = true;
                            break;
                        }
                    }
                }
            }
        }

        // Even when captions exist, the button stays disabled while the client is loading.
        if (hasCaptions && client != null  && !client.isLoading()) {
            view.setEnabled(true);
            view.setContentDescription(enabledDescription);
        } else {
            view.setEnabled(false);
            view.setContentDescription(disabledDescription);
        }
    }

    @Override
    public final void onSessionEnded() {
        view.setEnabled(false);
        // With the client cleared, later updateState calls leave the button disabled until the
        // next connection.
        this.mediaClient = null;
    }

    @Override
    public final void onSessionStarting() {
        view.setEnabled(false);
    }

    @Override
    public final void onMetadataChanged() {
        updateState();
    }

    @Override
    public final void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        view.setEnabled(true);
        // The final enabled state and description come from updateState, after the superclass has
        // handled the new session.
        updateState();
    }
}
