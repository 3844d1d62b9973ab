/*
 * Builds a temporary folder of small .srt files, serves it through SubtitleServer on a free local
 * port and points the "opensubtitles.base" property at that server, then drives Player's subtitle
 * flow. The Online button searches by the stream title and lists the results in a grid; a click
 * there downloads the file into the cache dir and merges it with the video at the current
 * position. The Offline button asks a file chooser for a file to merge instead. The helpers idle
 * the main looper while polling, so results that worker threads post back to the UI get handled.
 */
package com.elrevo.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lib.vendor.android.playback.source.MergedSource;
import lib.vendor.android.playback.source.SubtitleMediaSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import subtitleserver.SubtitleServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerSubtitleTest {
    /**
     * Sorted names the Online search is expected to return for the title "Movie"; the other three
     * files written in setUp are not among them.
     */
    private static final List<String> MATCHES = List.of("Movie.en.srt", "movie.hi.srt");

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private ActivityController<Player> controller;
    private Player player;

    @Before
    public void setUp() throws Exception {
        // Each file's body is an SRT cue holding its own name, so a downloaded copy can be
        // compared with srt(name).
        for (String path : new String[] {"eng/Movie.en.srt", "eng/movie.hi.srt", "eng/Other.srt", "eng/Movie.txt", "fre/Movie.fr.srt"}) {
            File file = new File(folder.getRoot(), path);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), srt(file.getName()));
        }
        // Port 0 lets the system pick a free port, which the next line reads back from the server
        // address.
        server = SubtitleServer.start(folder.getRoot(), 0);
        // The property is global to the JVM, so tearDown clears it; the slow-search test points it
        // at another server.
        System.setProperty("opensubtitles.base", "http://127.0.0.1:" + server.getAddress().getPort());
        controller = Robolectric.buildActivity(Player.class,
                new Intent().putExtra("url", "http://127.0.0.1/video.mp4").putExtra("title", "Movie")).setup();
        player = controller.get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("opensubtitles.base");
    }

    private static String srt(String text) {
        // One cue from second 1 to second 2 whose text is the given string.
        return "1\n00:00:01,000 --> 00:00:02,000\n" + text + "\n";
    }

    /** Opens the Offline/Online dialog and presses one of its buttons, then waits for the search. */
    private void choose(int button) throws InterruptedException {
        // press has already idled once; the search then runs off the UI thread, so the helper
        // keeps idling until the progress dialog closes.
        press(button);
        idleWhileShowing(player.progressDialog);
    }

    private void press(int button) {
        player.findViewById(R.id.subtitles).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the worker threads hand to the UI thread until the dialog closes. */
    private static void idleWhileShowing(Dialog dialog) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, and returns early once the dialog is
        // gone. If the dialog is still showing at the end, it returns without error and the next
        // assertion fails.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds each grid item view through the adapter and reads its sub_text label; sorting makes
     * the result independent of the order the server returned.
     */
    private List<String> gridNames() {
        GridView grid = player.subtitleGrid;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.sub_text)).getText().toString());
        }
        Collections.sort(names);
        return names;
    }

    private void clickName(String name) throws InterruptedException {
        for (int i = 0; i < player.subtitleItems.size(); i++) {
            // Every item with a matching file name is clicked, with its index passed as both
            // position and id.
            if (player.subtitleItems.get(i).getSubFileName().equals(name)) player.subtitleGrid.performItemClick(null, i, i);
        }
        idleWhileShowing(player.subtitleDialog);
    }

    /**
     * The played source must be a MergedSource whose part 0 is the activity's own video source and
     * whose part 1 is a SubRip subtitle source for the file. The playback position must be
     * unchanged by the merge.
     */
    private void assertMerged(File file, long position) {
        MergedSource merged = (MergedSource) player.player.mediaSource;
        assertSame(player.mediaSource, merged.parts[0]);
        SubtitleMediaSource subtitle = (SubtitleMediaSource) merged.parts[1];
        assertEquals(Uri.fromFile(file), subtitle.getUri());
        assertEquals("application/x-subrip", subtitle.format.sampleMimeType);
        assertEquals(position, player.player.getPosition());
    }

    @Test
    public void onlineListsMatchingFileNamesInTheGrid() throws Exception {
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(player.subtitleDialog.isShowing());
        assertEquals(MATCHES, gridNames());
    }

    @Test
    public void slowSearchLeavesTheUiFreeUntilItAnswers() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The search handler holds the request for up to five seconds until the latch opens, then
        // answers 404 with no body.
        slow.createContext("/search", exchange -> {
            try {
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        slow.start();
        System.setProperty("opensubtitles.base", "http://127.0.0.1:" + slow.getAddress().getPort());
        try {
            press(DialogInterface.BUTTON_NEGATIVE);
            // While the search is blocked, the progress dialog is showing and the grid is not, and
            // the test thread is free to carry on, so the UI thread is not waiting on the request.
            assertTrue(player.progressDialog.isShowing());
            assertFalse(player.subtitleDialog.isShowing());
            answer.countDown();
            idleWhileShowing(player.progressDialog);
            // A 404 from the search shows the not-found toast and still opens the grid.
            assertEquals("Error not found!", ShadowToast.getTextOfLatestToast());
            assertTrue(player.subtitleDialog.isShowing());
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void failedSearchToastsAndStillOpensTheGridWithTheLastList() throws Exception {
        // A title with no matching file gives the toast and an empty grid.
        player.streamTitle = "Nothing";
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Error not found!", ShadowToast.getTextOfLatestToast());
        assertTrue(player.subtitleDialog.isShowing());
        assertEquals(List.of(), gridNames());

        player.subtitleDialog.dismiss();
        player.streamTitle = "Movie";
        choose(DialogInterface.BUTTON_NEGATIVE);
        player.subtitleDialog.dismiss();
        // With the server stopped after a good search, the failed search still toasts and the grid
        // shows the list from the earlier search. The toast reset makes sure the text checked
        // comes from this failure and not from the first one.
        server.stop(0);
        ShadowToast.reset();
        choose(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Error not found!", ShadowToast.getTextOfLatestToast());
        assertTrue(player.subtitleDialog.isShowing());
        assertEquals(MATCHES, gridNames());
    }

    @Test
    public void clickDownloadsIntoTheCacheAndMergesAtThePosition() throws Exception {
        choose(DialogInterface.BUTTON_NEGATIVE);
        // The seek happens before the click, so the merge is expected at 5000 ms.
        player.player.seekTo(5000);
        clickName("movie.hi.srt");
        File file = new File(player.getCacheDir(), "movie.hi.srt");
        assertEquals(srt("movie.hi.srt"), Files.readString(file.toPath()));
        assertFalse(player.subtitleDialog.isShowing());
        assertMerged(file, 5000);
    }

    @Test
    public void failedDownloadToastsItsError() throws Exception {
        choose(DialogInterface.BUTTON_NEGATIVE);
        // Deleting the file after it was listed makes the download answer 404, and its status line
        // appears in the toast.
        Files.delete(new File(folder.getRoot(), "eng/Movie.en.srt").toPath());
        clickName("Movie.en.srt");
        assertEquals("Error HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineFileMergesATextSourceAtTheSavedPosition() throws Exception {
        // Offline shows a toast and starts a chooser for result with request code 101 instead of
        // searching.
        choose(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Choose Subtitle File", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult chooser = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        player.player.seekTo(7000);
        // The result arrives between pause and resume, as it would while the chooser covers the
        // activity; after resume, the merged source keeps the 7000 ms position.
        controller.pause();
        File file = new File(folder.getRoot(), "eng/Other.srt");
        shadowOf(player).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        controller.resume();
        assertMerged(file, 7000);
    }
}
