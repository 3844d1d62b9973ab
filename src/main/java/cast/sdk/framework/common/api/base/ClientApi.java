package cast.sdk.framework.common.api.base;

import cast.sdk.framework.common.api.base.support.ApiManager;
import cast.sdk.framework.common.tasks.PendingTask;
import cast.sdk.framework.common.tasks.TaskSource;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.example.mobile.services.common.api.ServiceApi;
import com.example.mobile.services.common.api.internal.BuiltOperation;
import com.example.mobile.services.common.api.internal.Operation;

/** A client of one API of the remote service: builds its client and runs the calls given to it on the manager's handler. */
public abstract class ClientApi<O> {
    public final Looper looper;
    public final ApiManager apiManager;
    public final ServiceApi.Client client;

    /** How a client runs; the default runs on the main looper. */
    public static final class Settings {
        /**
         * Built when the class loads and shared by every client using DEFAULT.
         */
        public static final Settings DEFAULT = new Settings(Looper.getMainLooper());
        public final Looper looper;

        public Settings(Looper looper) {
            this.looper = looper;
        }
    }

    protected ClientApi(Context context, ApiSpec<O> api, O options, Settings settings) {
        this.looper = settings.looper;
        this.apiManager = new ApiManager(looper);
        // Built after the manager, with the same looper.
        this.client = api.factory.buildClient(context, looper, options);
    }

    /** Runs the call on the manager's handler; the task completes as the call sets it, or fails with its RemoteException. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> PendingTask<T> submitCall(int method, Operation call) {
        TaskSource<T> source = new TaskSource<>();
        // Counted on submission, before the call runs on the handler.
        apiManager.callCounter.incrementAndGet();
        // Returns at once; the call runs later on the looper's thread.
        apiManager.handler.post(() -> {
            try {
                ((BuiltOperation) call).execute.accept(client, source);
            } catch (RemoteException e) {
                // Only RemoteException fails the task here. Other exceptions escape on the
                // handler's thread.
                source.task.setException(e);
            }
        });
        // The same task that the call completes through source.
        return source.task;
    }
}
