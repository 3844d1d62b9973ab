/*
 * Drives UIMediaController through a cast session under Robolectric. A play/pause button and a
 * custom controller are bound before any session exists. The test then connects a session, checks
 * that the controller exposes the session's media client, and toggles playback with a click.
 * Finally it unbinds everything, after which the client has no listeners and later sessions are
 * ignored.
 */
package app.player.remote.cast.framework.session.client.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIMediaControllerTest {
    @Test
    public void bindsToTheSessionClientTogglesPlaybackAndUnbindsAll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionManager manager = CastContext.getSharedInstance(activity).getSessionManager();
        UIMediaController ui = new UIMediaController(activity);
        ImageView button = new ImageView(activity);
        View loading = new View(activity);
        Drawable play = new ColorDrawable(1), pause = new ColorDrawable(2), stop = new ColorDrawable(3);
        List<String> seen = new ArrayList<>();
        // The button gets its three drawables and the loading view. The custom controller below
        // records connect and end events.
        ui.bindControls(button, play, pause, stop, loading, true);
        ui.bindView(loading, new UIController() {
            @Override
            public void onSessionConnected(CastSession session) {
                seen.add("connected");
            }

            @Override
            public void onSessionEnded() {
                seen.add("ended");
            }
        });
        // No session exists yet, so the controller is not connected.
        assertFalse(ui.isConnected());

        CastSession session = manager.connect("TV");
        RemoteMediaClient client = session.getRemoteMediaClient();
        assertSame(client, ui.getRemoteMediaClient());
        // The session is connected but nothing is loaded yet, so the button is hidden.
        assertEquals(View.INVISIBLE, button.getVisibility());
        client.load(new MediaInfo.Builder("http://127.0.0.1/a.mp4").setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).build());
        // Playing media shows the pause drawable; the click below pauses playback and switches the
        // button to the play drawable.
        assertSame(pause, button.getDrawable());
        assertTrue(button.isEnabled());
        button.performClick();
        assertFalse(client.isPlaying());
        assertSame(play, button.getDrawable());

        // Unbinding tells bound controllers the session ended, disables the button and removes
        // every listener from the client.
        ui.unbindAll();
        assertFalse(ui.isConnected());
        assertFalse(button.isEnabled());
        assertTrue(client.listeners.isEmpty());
        assertEquals(List.of("connected", "ended"), seen);
        // After unbindAll the controller no longer follows the session manager, so a new
        // connection leaves it disconnected.
        manager.endCurrentSession(true);
        manager.connect("TV");
        assertFalse(ui.isConnected());
        manager.endCurrentSession(true);
    }
}
