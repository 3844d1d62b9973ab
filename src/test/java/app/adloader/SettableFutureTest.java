/*
 * Robolectric tests of SettableFuture's one-shot completion. The first set, setException or
 * successful cancel wins, and later attempts are ignored. get blocks or times out until
 * completion, and listeners added before or after completion each run once. Listeners use
 * Runnable::run, so they execute on the completing or adding thread.
 */
package app.adloader;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettableFutureTest {
    @Test
    public void setGetAndListeners() throws Exception {
        SettableFuture<String> future = new SettableFuture<>();
        List<String> ran = new ArrayList<>();
        future.addListener(() -> ran.add("early"), Runnable::run);
        try {
            future.get(10, MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
        // Timing out must not fire any listener.
        assertTrue(ran.isEmpty());
        // Sets the value from another thread, so get has to block and then wake up.
        new Thread(() -> future.set("value")).start();
        assertEquals("value", future.get());
        assertEquals("value", future.get(1, MILLISECONDS));
        future.addListener(() -> ran.add("late"), Runnable::run);
        // The early listener ran on completion, and the late one ran immediately when it was
        // added.
        assertEquals(List.of("early", "late"), ran);
        // Every completion attempt after the first is ignored, and cancel reports false.
        future.set("other");
        future.setException(new IOException());
        assertFalse(future.cancel(true));
        assertEquals("value", future.get());
        assertTrue(future.isDone());
    }

    @Test
    public void exceptionAndCancel() throws Exception {
        SettableFuture<String> failed = new SettableFuture<>();
        IOException cause = new IOException();
        failed.setException(cause);
        for (int i = 0; i < 2; i++) {
            try {
                if (i == 0) failed.get(); else failed.get(1, MILLISECONDS);
                fail();
            } catch (ExecutionException e) {
                assertSame(cause, e.getCause());
            }
        }
        SettableFuture<String> cancelled = new SettableFuture<>();
        int[] runs = {0};
        cancelled.addListener(() -> runs[0]++, Runnable::run);
        // cancel(false) is refused and leaves the future pending; only cancel(true) succeeds here.
        assertFalse(cancelled.cancel(false));
        assertFalse(cancelled.isDone());
        assertTrue(cancelled.cancel(true));
        cancelled.set("late");
        assertTrue(cancelled.isCancelled());
        // The listener ran exactly once, on cancellation, and not again on the later set.
        assertEquals(1, runs[0]);
        try {
            cancelled.get();
            fail();
        } catch (CancellationException expected) {
        }
    }
}
