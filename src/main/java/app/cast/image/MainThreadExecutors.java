/*
 * Supplies one shared Executor that posts each command to a Handler on the main looper, so
 * commands run later on the main thread in posting order.
 */
package app.cast.image;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {
    public static final Executor MAIN_THREAD = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            this.handler.post(command);
        }
    }
}
