/*
 * Checks three cast UI controllers against a real MediaControlChannel and MediaClient. connect
 * fakes a connected session whose media has a given duration and track types. Each test then
 * drives a controller's lifecycle callbacks and reads its view state.
 */
package app.cast.image;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.cast.device.client.framework.core.CastManager;
import app.cast.device.client.framework.core.media.CastMediaSettings;
import app.cast.device.remote.media.PlaybackStatus;
import app.cast.device.remote.media.client.MediaControlChannel;
import app.cast.device.remote.media.session.control.MediaClient;
import app.cast.sdk.core.framework.ui.CastSession;
import app.cast.ui.CastSettings;

import com.google.android.gms.cast.*;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CastControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MediaControlChannel channel = new MediaControlChannel();
    private final MediaClient client = new MediaClient(channel);
    private final CastSession session = new CastSession(client);
    private final MediaInfo media = new MediaInfo("id");
    private final View button = new View(context);

    /**
     * Sets a no-op sender and a status in state 2, and gives the client the same status object so
     * both see the same media.
     */
    private void connect(long duration, int... trackTypes) {
        channel.sender = (namespace, message, requestId, targetId) -> { };
        channel.playbackStatus = new PlaybackStatus();
        channel.playbackStatus.mediaInfo = media;
        channel.playbackStatus.playerState = 2;
        channel.lastUpdateTime = SystemClock.elapsedRealtime();
        media.streamDuration = duration;
        media.mediaTracks = new ArrayList<>();
        for (int type : trackTypes) {
            media.mediaTracks.add(new MediaTrack(type));
        }
        client.status = channel.playbackStatus;
    }

    @After
    public void tearDown() {
        // CastManager.instance is static, so it is cleared to keep a manager set by one test from
        // leaking into the next.
        CastManager.instance = null;
    }

    @Test
    public void imageViewPicksPickerThenMetadataThenPlaceholder() {
        ArrayList<WebImage> picked = new ArrayList<>();
        // The picker returns the first image added to picked, or null while the list is empty.
        CastManager.instance = new CastManager(new CastSettings(new CastMediaSettings((metadata, hints) ->
                picked.isEmpty() ? null : picked.get(0))));
        ImageView imageView = new ImageView(context);
        View anchor = new View(context);
        ImageViewController controller = new ImageViewController(imageView, context, null, android.R.drawable.ic_media_play, anchor);
        controller.onAttach(session);
        // Before any media arrives, the placeholder bitmap is shown, with the anchor visible and
        // the image view hidden.
        assertSame(controller.placeholderBitmap, ((BitmapDrawable) imageView.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, anchor.getVisibility());
        assertEquals(View.INVISIBLE, imageView.getVisibility());

        connect(0);
        Uri first = Uri.parse("http://127.0.0.1:1/first.png");
        Uri pick = Uri.parse("http://127.0.0.1:1/picked.png");
        media.metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        media.metadata.images.add(new WebImage(first));
        controller.updateImage();
        // The picker returns null here, so the first metadata image is used.
        assertEquals(first, controller.bitmapLoader.uri);
        picked.add(new WebImage(pick));
        controller.updateImage();
        // Once the picker yields an image, it takes priority over the metadata.
        assertEquals(pick, controller.bitmapLoader.uri);
        controller.onDetachedFromWindow();
        // Detaching from the window clears the loader's uri.
        assertNull(controller.bitmapLoader.uri);
    }

    @Test
    public void closedCaptionsNeedTextOrTwoAudioTracks() {
        ClosedCaptionsButtonPresenter presenter = new ClosedCaptionsButtonPresenter(button, context);
        connect(0, MediaTrack.TYPE_AUDIO, MediaTrack.TYPE_VIDEO);
        presenter.onSessionConnected(session);
        // One audio track and no text track are not enough to enable captions.
        assertFalse(button.isEnabled());
        assertEquals("No closed captions available", button.getContentDescription());
        // A second audio track enables the button.
        media.mediaTracks.add(new MediaTrack(MediaTrack.TYPE_AUDIO));
        presenter.onMetadataChanged();
        assertTrue(button.isEnabled());
        assertEquals("Closed captions", button.getContentDescription());
        connect(0, MediaTrack.TYPE_TEXT);
        // A tracked pending load keeps the button disabled even with a text track.
        channel.loadTracker.track(1, null);
        presenter.onMetadataChanged();
        assertFalse(button.isEnabled());
        // After loadTracker.fail(0), the next metadata change enables the button again.
        channel.loadTracker.fail(0);
        presenter.onMetadataChanged();
        assertTrue(button.isEnabled());
        presenter.onSessionEnded();
        presenter.updateState();
        assertFalse(button.isEnabled());
    }

    @Test
    public void seekButtonFollowsSessionAndProgress() {
        SeekButtonPresenter presenter = new SeekButtonPresenter(button, channel);
        connect(60000);
        presenter.onSessionConnected(session);
        // Connected in state 2, the button stays disabled, but the presenter is registered for
        // 1000 ms progress updates.
        assertFalse(button.isEnabled());
        assertTrue(client.progressEntries.get(1000L).listeners.contains(presenter));
        channel.playbackStatus.streamPosition = 1000;
        channel.playbackStatus.playerState = 3;
        presenter.onProgressUpdated(60000, 1000);
        // In state 3, a progress update enables the button.
        assertTrue(button.isEnabled());
        presenter.onSessionStarting();
        assertFalse(button.isEnabled());
        presenter.onSessionEnded();
        assertFalse(button.isEnabled());
        // Ending the session also removes every progress entry from the client.
        assertTrue(client.progressEntries.isEmpty());
    }
}
