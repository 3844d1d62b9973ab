/*
 * A callback that, given the client and a task source, unregisters the namespace with the Cast
 * service and then completes the task with null.
 */
package cast.sdk.framework.common.device;

import cast.sdk.framework.common.device.internal.CastClientImpl;
import cast.sdk.framework.common.tasks.TaskSource;

import android.os.RemoteException;

import com.example.mobile.services.common.api.internal.Callback;

/** Tells the service that the removed callback no longer takes the messages of its namespace. */
public final class RemoveMessageCallbackCall implements Callback<CastClientImpl, TaskSource<Void>> {
    public final CastSdk.MessageReceivedCallback callback;
    public final String namespace;

    public RemoveMessageCallbackCall(CastDeviceController controller, CastSdk.MessageReceivedCallback callback, String namespace) {
        this.callback = callback;
        this.namespace = namespace;
    }

    @Override
    public void accept(CastClientImpl client, TaskSource<Void> source) throws RemoteException {
        // With a null callback nothing is sent to the service, but the task below still completes.
        if (callback != null) {
            client.getService().unregisterNamespace(namespace);
        }
        // If unregisterNamespace throws RemoteException, this line is skipped and the task is left
        // for whoever called accept to fail with that exception.
        source.task.setResult(null);
    }
}
