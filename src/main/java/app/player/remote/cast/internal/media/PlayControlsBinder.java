/*
 * Keeps a cast playback button in step with the remote media state. Status updates, session
 * connect and session end each call update, which hides the loading view and sets the button's
 * enabled state, visibility and icon from the current RemoteMediaClient. A pending remote request
 * disables the button and shows the loading view until the next update.
 */
package app.player.remote.cast.internal.media;

import app.player.remote.cast.framework.session.client.ui.UIController;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/** Shows play, pause or (for live media) stop on a button as the remote media plays, and a loading view while a request is sent. */
public class PlayControlsBinder extends UIController {
    public final ImageView imageView;
    public final Drawable playDrawable;
    public final Drawable pauseDrawable;
    public final Drawable stopDrawable;
    public final View loadingView;
    /**
     * When true, the button is made INVISIBLE rather than left visible while there is no media
     * session.
     */
    public final boolean hideWhenIdle;

    public PlayControlsBinder(ImageView imageView, Activity activity, Drawable playDrawable, Drawable pauseDrawable,
            Drawable stopDrawable, View loadingView, boolean hideWhenIdle) {
        this.imageView = imageView;
        this.playDrawable = playDrawable;
        this.pauseDrawable = pauseDrawable;
        this.stopDrawable = stopDrawable;
        this.loadingView = loadingView;
        this.hideWhenIdle = hideWhenIdle;
        // Starts disabled so the button cannot be tapped before the first update finds a media
        // session.
        imageView.setEnabled(false);
    }

    @Override
    public void onMediaStatusUpdated() {
        update();
    }

    @Override
    public void onSendingRemoteMediaRequest() {
        imageView.setEnabled(false);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSessionConnected(CastSession session) {
        super.onSessionConnected(session);
        update();
    }

    @Override
    public void onSessionEnded() {
        super.onSessionEnded();
        update();
    }

    private void update() {
        loadingView.setVisibility(View.GONE);
        RemoteMediaClient client = remoteMediaClient;
        // No client or no media session leaves the button disabled; INVISIBLE keeps its layout
        // space, unlike GONE.
        if (client == null || !client.hasMediaSession()) {
            imageView.setEnabled(false);
            imageView.setVisibility(hideWhenIdle ? View.INVISIBLE : View.VISIBLE);
            return;
        }
        imageView.setEnabled(true);
        imageView.setVisibility(View.VISIBLE);
        // Not playing shows play; playing a STREAM_TYPE_LIVE item shows stop; any other playing
        // item shows pause.
        if (!client.isPlaying()) {
            imageView.setImageDrawable(playDrawable);
        } else if (client.getMediaInfo().getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
            imageView.setImageDrawable(stopDrawable);
        } else {
            imageView.setImageDrawable(pauseDrawable);
        }
    }
}
