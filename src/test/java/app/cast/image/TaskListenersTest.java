/*
 * Checks the task listener holders, which inspect a finished Task and hand the matching listener
 * call to an executor. Also checks the executor that posts to the main looper. queued serves as a
 * manual executor, so tests can see that nothing runs before runQueued.
 */
package app.cast.image;

import static org.junit.Assert.*;

import android.os.Looper;

import app.cast.api.internal.OnFailureListener;
import app.cast.common.api.ApiException;
import app.cast.common.api.image.OnCompleteListener;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskListenersTest {
    private final List<Runnable> queued = new ArrayList<>();

    /**
     * Minimal Task whose success depends only on whether an exception was given.
     */
    private static Task<String> task(String result, Exception e) {
        return new Task<String>() {
            public boolean isSuccessful() { return e == null; }
            public Exception getException() { return e; }
            public String getResult() { return result; }
        };
    }

    private void runQueued() {
        queued.forEach(Runnable::run);
        queued.clear();
    }

    @Test
    public void holdersCallListenersOnTheirExecutor() {
        List<String> got = new ArrayList<>();
        SuccessListenerHolder<String> success = new SuccessListenerHolder<>(queued::add, got::add);
        // A failed task is not forwarded to the success listener; only the "done" result gets
        // queued.
        success.onComplete(task(null, new IOException()));
        success.onComplete(task("done", null));
        assertTrue(got.isEmpty());
        runQueued();
        assertEquals(List.of("done"), got);

        OnCompleteListener.Owner owner = new OnCompleteListener.Owner();
        owner.pending.add("key");
        CompleteListenerHolder<String> complete = new CompleteListenerHolder<>(queued::add, new OnCompleteListener<>(owner, "key"));
        complete.onComplete(task(null, new IOException()));
        // The complete listener is queued for failed tasks too, but the key leaves pending only
        // when the queued call runs.
        assertTrue(owner.pending.contains("key"));
        runQueued();
        assertTrue(owner.pending.isEmpty());
    }

    @Test
    public void failureCompletesPendingResultWithStatus() {
        BasePendingResult<Result> pending = new BasePendingResult<>();
        FailureListenerHolder<String> failure = new FailureListenerHolder<>(queued::add, new OnFailureListener(pending, status -> status));
        // A successful task queues nothing on the failure holder.
        failure.onComplete(task("ok", null));
        assertTrue(queued.isEmpty());
        failure.onComplete(task(null, new ApiException(new Status(2002, "canceled"))));
        runQueued();
        assertEquals(2002, pending.result.getStatus().statusCode);
        // An ApiException keeps its status code, and the message becomes "code: message".
        assertEquals("2002: canceled", pending.result.getStatus().statusMessage);
        failure.onComplete(task(null, new IOException()));
        runQueued();
        // Any other exception maps to code 8 with "unknown error".
        assertEquals(8, pending.result.getStatus().statusCode);
        assertEquals("unknown error", pending.result.getStatus().statusMessage);
    }

    @Test
    public void mainThreadExecutorPostsToMainLooper() throws Exception {
        List<Thread> ran = new ArrayList<>();
        Thread background = new Thread(() -> MainThreadExecutors.MAIN_THREAD.execute(() -> ran.add(Thread.currentThread())));
        background.start();
        background.join();
        // The post from the background thread runs nothing until the main looper is idled, and
        // then runs on the main looper's thread.
        assertTrue(ran.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(Looper.getMainLooper().getThread()), ran);
    }
}
