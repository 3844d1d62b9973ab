/*
 * Launches Player with different intents and checks how it picks and builds its StreamSource, how
 * the play button resumes or rebuilds playback, and when the buffering spinner shows. It also
 * checks which playback errors the player recovers from and what it saves and releases on destroy.
 * assertPlays ties the activity's mediaSource to the one the PlaybackController actually plays.
 */
package com.elrevo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.IOException;

import lib.vendor.android.playback.PlaybackController;
import lib.vendor.android.playback.PlaybackFailure;
import lib.vendor.android.playback.source.LiveWindowException;
import lib.vendor.android.playback.source.StreamSource;
import lib.vendor.android.playback.source.StreamSource.Kind;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerEngineTest {

    /**
     * setup takes the activity through create, start and resume; idling the main looper then runs
     * the work those steps posted.
     */
    private static ActivityController<Player> launch(Intent intent) {
        ActivityController<Player> controller = Robolectric.buildActivity(Player.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * The controller's source must be the same instance the activity built, and it must carry the
     * expected kind and URI.
     */
    private static void assertPlays(Player p, Kind kind, String url) {
        StreamSource source = p.player.mediaSource;
        assertSame(p.mediaSource, source);
        assertEquals(kind, source.getKind());
        assertEquals(url, source.getUri().toString());
    }

    @Test
    public void urlFromIntentPlaysAsHlsDashOrProgressive() {
        assertPlays(launch(view("http://h/live.m3u8")).get(), Kind.HLS, "http://h/live.m3u8");
        // A SEND intent carries the URL in EXTRA_TEXT rather than as data.
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "http://h/a.mpd");
        assertPlays(launch(send).get(), Kind.DASH, "http://h/a.mpd");
        // The "url" extra wins over the intent data, so the .mpd data is ignored and the .mp4
        // plays as progressive.
        Player p = launch(view("http://h/a.mpd").putExtra("url", "http://h/v.mp4")).get();
        assertPlays(p, Kind.PROGRESSIVE, "http://h/v.mp4");
        // The cases show the order of the kind rules. The .m3u8 extension beats a /dash/ path, a
        // /hls/ path with no extension gives HLS, a /dash/ path gives DASH, and anything else is
        // progressive.
        String[][] cases = {{"http://h/dash/x.m3u8", "HLS"}, {"http://h/hls/x", "HLS"}, {"http://h/dash/x", "DASH"}, {"http://h/x.mkv", "PROGRESSIVE"}};
        for (String[] c : cases) {
            p.streamUrl = c[0];
            p.preparePlayer();
            assertPlays(p, Kind.valueOf(c[1]), c[0]);
        }
    }

    @Test
    public void playButtonResumesOrRebuildsIdlePlayerAtItsPosition() {
        Player p = launch(view("http://h/v.mp4")).get();
        PlaybackController c = p.player;
        StreamSource first = c.mediaSource;
        // A paused but loaded player only resumes: the click sets playWhenReady and keeps the same
        // source.
        c.setPlayWhenReady(false);
        p.playButton.performClick();
        assertTrue(c.core.playWhenReady);
        assertSame(first, c.mediaSource);

        // After a stop, the click builds a fresh source for the same URL and restores the 5000 ms
        // position, leaving the state at 2.
        c.seekTo(5000);
        c.stop(false);
        p.playButton.performClick();
        assertNotSame(first, c.mediaSource);
        assertEquals("http://h/v.mp4", c.mediaSource.getUri().toString());
        assertEquals(5000, c.getPosition());
        assertEquals(2, c.getPlaybackState());

        StreamSource second = c.mediaSource;
        c.stop(false);
        // After stopping at a position of -3, the click keeps the second source, the position
        // reads 0 and the state stays 1.
        c.seekTo(-3);
        p.playButton.performClick();
        assertSame(second, c.mediaSource);
        assertEquals(0, c.getPosition());
        assertEquals(1, c.getPlaybackState());
    }

    @Test
    public void spinnerShowsOnlyWhileBuffering() {
        Player p = launch(view("http://h/v.mp4")).get();
        View spinner = p.findViewById(R.id.progress);
        // State 3 on launch goes with a hidden spinner; restarting from a stop shows it until the
        // looper idles.
        assertEquals(3, p.player.getPlaybackState());
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        p.player.stop(false);
        p.playButton.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, spinner.getVisibility());
    }

    @Test
    public void behindLiveWindowErrorSeeksToStartOthersAreIgnored() {
        PlaybackController c = launch(view("http://h/live.m3u8")).get().player;
        c.seekTo(9000);
        // Only an IOException caused by LiveWindowException resets the position to 0; another
        // IOException, or an error of a different type, leaves 9000 in place.
        c.reportError(new PlaybackFailure(0, new IOException(new LiveWindowException())));
        assertEquals(0, c.getPosition());
        c.seekTo(9000);
        c.reportError(new PlaybackFailure(0, new IOException("not found")));
        c.reportError(new PlaybackFailure(1, new IllegalStateException()));
        assertEquals(9000, c.getPosition());
    }

    @Test
    public void destroySavesNonZeroPositionAndReleasesPlayer() {
        ActivityController<Player> ac = launch(view("http://h/v.mp4").putExtra("title", "Movie"));
        Player p = ac.get();
        PlaybackController c = p.player;
        c.seekTo(7000);
        // Destroy stores the 7000 ms position and the title under last_time and last_name. It also
        // drops the player reference, releases the controller and finishes the activity.
        ac.pause().stop().destroy();
        SharedPreferences prefs = p.prefs.sharedPreferences;
        assertEquals(7000, prefs.getLong("last_time", 0));
        assertEquals("Movie", prefs.getString("last_name", ""));
        assertNull(p.player);
        assertNull(c.mediaSource);
        assertEquals(1, c.getPlaybackState());
        assertTrue(c.core.internal.released);
        assertTrue(p.isFinishing());

        // The second run never seeks, so its zero position is not saved and the first run's values
        // stay.
        launch(view("http://h/w.mp4").putExtra("title", "Other")).pause().stop().destroy();
        assertEquals(7000, prefs.getLong("last_time", 0));
        assertEquals("Movie", prefs.getString("last_name", ""));
    }
}
