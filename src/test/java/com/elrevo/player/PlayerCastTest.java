/*
 * Runs Player against the shared CastContext's SessionManager. It checks that only a cast session
 * already connected at start receives the stream, as live HLS media, and that a later connection
 * loads nothing. It also checks that without Play services the player falls back to NoOpCastHelper
 * and logs a warning.
 */
package com.elrevo.player;

import static org.junit.Assert.*;

import android.content.Intent;
import android.util.Log;

import app.media.routing.NoOpCastHelper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

import lib.vendor.android.services.common.ServicesAvailability;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerCastTest {
    private static final String URL = "http://127.0.0.1/live/index.m3u8";
    private final SessionManager manager = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();

    /**
     * The session manager and ServicesAvailability are singletons that outlive a single test, so
     * each test ends its session and sets the availability result back to 0, the value the other
     * tests run with.
     */
    @After
    public void reset() {
        manager.endCurrentSession(true);
        ServicesAvailability.INSTANCE.setResult(0);
    }

    /**
     * Reuses PlayerTest.start, which builds the activity and idles the main looper, passing the
     * shared URL and a title extra.
     */
    private static Player start() {
        return PlayerTest.start(new Intent().putExtra("url", URL).putExtra("title", "News"));
    }

    @Test
    public void withNoDeviceNothingIsLoaded() {
        Player player = start();
        assertFalse(player.castSession.isAvailable());
        // Connecting after start makes the session visible to the player but loads no media into
        // it.
        CastSession session = manager.connect("TV");
        assertTrue(player.castSession.isAvailable());
        assertNull(session.getRemoteMediaClient().getMediaInfo());
    }

    @Test
    public void aDeviceConnectedBeforeStartGetsTheLiveStream() {
        CastSession session = manager.connect("TV");
        start();
        MediaInfo info = session.getRemoteMediaClient().getMediaInfo();
        assertEquals(URL, info.getContentId());
        assertEquals("News", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        // The .m3u8 URL is sent with the HLS MIME type and a live stream type.
        assertEquals("application/x-mpegURL", info.getContentType());
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, info.getStreamType());
    }

    @Test
    public void withoutPlayServicesThePlayerRunsOnTheStub() {
        // Availability result 1 makes the player pick the stub, so even a connected session gets
        // no media.
        ServicesAvailability.INSTANCE.setResult(1);
        CastSession session = manager.connect("TV");
        Player player = start();
        assertTrue(player.castSession instanceof NoOpCastHelper);
        assertNull(session.getRemoteMediaClient().getMediaInfo());
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("Caster").get(0);
        assertEquals(Log.WARN, warning.type);
        assertEquals("Google Play services not found on a device, Caster won't work.", warning.msg);
    }
}
