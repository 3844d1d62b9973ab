/*
 * A callback that, given the client and a task source, registers the namespace with the Cast
 * service and then completes the task with null.
 */
package cast.sdk.framework.common.device;

import cast.sdk.framework.common.device.internal.CastClientImpl;
import cast.sdk.framework.common.tasks.TaskSource;

import android.os.RemoteException;

import com.example.mobile.services.common.api.internal.Callback;

/** Asks the service for the messages of a namespace when a callback takes them. */
public final class SetMessageCallbackCall implements Callback<CastClientImpl, TaskSource<Void>> {
    public final String namespace;
    public final CastSdk.MessageReceivedCallback callback;

    public SetMessageCallbackCall(CastDeviceController controller, String namespace, CastSdk.MessageReceivedCallback callback) {
        this.namespace = namespace;
        this.callback = callback;
    }

    @Override
    public void accept(CastClientImpl client, TaskSource<Void> source) throws RemoteException {
        // A null callback registers nothing, yet the task still completes with null.
        if (callback != null) {
            client.getService().registerNamespace(namespace);
        }
        // A RemoteException from registerNamespace skips this line, so the caller of accept must
        // complete the task with that exception.
        source.task.setResult(null);
    }
}
