/*
 * Client for one cast device: it sends operations to a bound client service and caches the
 * device's latest volume, mute, input, standby, metadata and application status. It calls the
 * listener from the options when an incoming status differs from the cache, or while the matching
 * first-update flag is set. Work that finishes later (application connection, application stop,
 * per-request messages) is held as task sources that completion methods settle once and then
 * clear. The message callback map and the pending message map are each guarded by synchronizing on
 * the map itself. The connection source and the stop source each have their own lock object.
 */
package cast.sdk.framework.common.device;

import cast.sdk.framework.common.api.base.ApiSpec;
import cast.sdk.framework.common.api.base.ClientApi;
import cast.sdk.framework.common.api.base.StatusException;
import cast.sdk.framework.common.api.base.support.ApiManager;
import cast.sdk.framework.common.api.base.support.ListenerWrapper;
import cast.sdk.framework.common.api.base.support.QueuedCall;
import cast.sdk.framework.common.api.base.support.UnregisterListenerCall;
import cast.sdk.framework.common.device.internal.ApplicationStatus;
import cast.sdk.framework.common.device.internal.CastClientConstants;
import cast.sdk.framework.common.device.internal.CastClientImpl;
import cast.sdk.framework.common.device.internal.CastUtils;
import cast.sdk.framework.common.device.internal.ControllerListener;
import cast.sdk.framework.common.device.internal.DeviceStatus;
import cast.sdk.framework.common.device.internal.Logger;
import cast.sdk.framework.common.os.handler.LooperHandler;
import cast.sdk.framework.common.tasks.PendingTask;
import cast.sdk.framework.common.tasks.TaskSource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.example.mobile.services.common.api.internal.Callback;
import com.example.mobile.services.common.api.internal.Operation;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import util.checks.Checks;

@SuppressLint("UseSparseArrays")
public final class CastDeviceController
        extends ClientApi<CastSdk.CastOptions>
        implements CastDeviceClient {
    public static final Logger LOG = new Logger("CastClient");
    /**
     * Passed to the API spec below, so each client this API creates is built by this factory.
     */
    public static final ApiSpec.ClientFactory<CastClientImpl, CastSdk.CastOptions> CLIENT_BUILDER = new CastClientBuilder();
    public static final ApiSpec<CastSdk.CastOptions> API;
    public DeviceSettings deviceSettings;
    public int standbyState;
    public int activeInputState;
    public boolean muted;
    public double volume;
    public String applicationStatus;
    public ApplicationMetadata applicationMetadata;
    public TaskSource<Status> stopApplicationSource;
    public TaskSource<CastSdk.ApplicationConnectionResult> connectionResultSource;
    public boolean firstApplicationStatusUpdate;
    public boolean firstDeviceStatusUpdate;
    /**
     * Bound to this controller; disconnect unregisters exactly this instance.
     */
    public final ControllerCallbacks controllerCallbacks = new ControllerCallbacks(this);
    public final Object connectionResultLock = new Object();
    public final Object stopApplicationLock = new Object();
    public final List<ListenerEntry> listeners = new ArrayList<>();
    public final CastSdk.Listener castListener;
    public final CastDevice castDevice;
    /**
     * Keyed by request id; completeMessage takes an entry out once and settles it.
     */
    public final Map<Long, TaskSource<Void>> pendingMessageSources;
    /**
     * Namespace to callback; every read and write synchronizes on this map.
     */
    public final Map<String, CastSdk.MessageReceivedCallback> messageReceivedCallbacks;
    public final AtomicLong requestIdCounter;
    /**
     * checkConnected accepts only the value 2; the constructor starts it at 1.
     */
    public int connectionState;
    public final Handler handler;

    static {
        API = new ApiSpec<>("Cast.API_CXLESS", CLIENT_BUILDER, CastClientConstants.CLIENT_KEY);
    }

    public CastDeviceController(Context context, CastSdk.CastOptions options) {
        // Java requires the super call first, so the superclass receives context and options
        // before the null checks below run.
        super(context, API, options, ClientApi.Settings.DEFAULT);
        Checks.checkNotNull(context, "context cannot be null");
        Checks.checkNotNull(options, "CastOptions cannot be null");
        castListener = options.listener;
        castDevice = options.castDevice;
        pendingMessageSources = new HashMap<>();
        messageReceivedCallbacks = new HashMap<>();
        requestIdCounter = new AtomicLong(0L);
        connectionState = 1;
        // The computed increment is discarded here.
        getVolumeIncrement();
        // Uses the looper field supplied by the superclass, so the superclass constructor must
        // have set it.
        handler = new LooperHandler(looper);
    }

    /**
     * Wraps a numeric status code with no message into the exception type used to fail tasks.
     */
    public static StatusException apiException(int statusCode) {
        return Checks.fromStatus(new Status(statusCode, null));
    }

    /**
     * The task is completed with true as soon as the service call returns, so it reports that the
     * request was sent, not that a status arrived.
     */
    public static final void requestStatus(CastClientImpl client, TaskSource taskSource)
            throws RemoteException {
        client.getService().requestStatus();
        taskSource.task.setResult(true);
    }

    /**
     * Each field is compared with the cached copy, the cache is updated, and the matching listener
     * method fires on a change or while firstDeviceStatusUpdate is true.
     */
    public static void onDeviceStatusUpdated(CastDeviceController controller, DeviceStatus status) {
        ApplicationMetadata metadata = status.applicationMetadata;
        if (!CastUtils.equal(metadata, controller.applicationMetadata)) {
            controller.applicationMetadata = metadata;
            controller.castListener.onApplicationMetadataChanged(metadata);
        }
        double volume = status.volume;
        boolean volumeChanged;
        // A NaN volume leaves the cache alone, and changes within 1e-7 are ignored: with 0.5
        // cached, 0.50000005 differs by 5e-8 and is ignored, while 0.52 is stored and counts as a
        // change.
        if (!Double.isNaN(volume) && Math.abs(volume - controller.volume) > 1e-07) {
            controller.volume = volume;
            volumeChanged = true;
        } else {
            volumeChanged = false;
        }
        boolean muted = status.muted;
        // A mute flip also sets volumeChanged, so onVolumeChanged covers both volume and mute.
        if (muted != controller.muted) {
            controller.muted = muted;
            volumeChanged = true;
        }
        LOG.debug("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(volumeChanged),
                Boolean.valueOf(controller.firstDeviceStatusUpdate));
        if (controller.castListener != null && (volumeChanged || controller.firstDeviceStatusUpdate)) {
            controller.castListener.onVolumeChanged();
        }
        Double.isNaN(status.stepInterval);
        int activeInputState = status.activeInputState;
        boolean activeInputChanged;
        if (activeInputState != controller.activeInputState) {
            controller.activeInputState = activeInputState;
            activeInputChanged = true;
        } else {
            activeInputChanged = false;
        }
        LOG.debug("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b",
                Boolean.valueOf(activeInputChanged), Boolean.valueOf(controller.firstDeviceStatusUpdate));
        if (controller.castListener != null && (activeInputChanged || controller.firstDeviceStatusUpdate)) {
            controller.castListener.onActiveInputStateChanged(controller.activeInputState);
        }
        int standbyState = status.standbyState;
        boolean standbyStateChanged;
        if (standbyState != controller.standbyState) {
            controller.standbyState = standbyState;
            standbyStateChanged = true;
        } else {
            standbyStateChanged = false;
        }
        LOG.debug("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b",
                Boolean.valueOf(standbyStateChanged), Boolean.valueOf(controller.firstDeviceStatusUpdate));
        if (controller.castListener != null && (standbyStateChanged || controller.firstDeviceStatusUpdate)) {
            controller.castListener.onStandbyStateChanged(controller.standbyState);
        }
        // Settings are cached without any listener call.
        if (!CastUtils.equal(controller.deviceSettings, status.settings)) {
            controller.deviceSettings = status.settings;
        }
        // Cleared only after all three checks, so a single update can force all three callbacks.
        controller.firstDeviceStatusUpdate = false;
    }

    /**
     * Same pattern as device status: the text is cached, and the listener fires on a change or on
     * the first forced update.
     */
    public static void onApplicationStatusUpdated(CastDeviceController controller, ApplicationStatus status) {
        String statusText = status.statusText;
        boolean changed;
        if (!CastUtils.equal(statusText, controller.applicationStatus)) {
            controller.applicationStatus = statusText;
            changed = true;
        } else {
            changed = false;
        }
        LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", Boolean.valueOf(changed),
                Boolean.valueOf(controller.firstApplicationStatusUpdate));
        if (controller.castListener != null && (changed || controller.firstApplicationStatusUpdate)) {
            controller.castListener.onApplicationStatusChanged();
        }
        controller.firstApplicationStatusUpdate = false;
    }

    // Volume step depends on the device's capabilities and model.
    public final double getVolumeIncrement() {
        // Checks run in this order, so capability 2048 wins over the others. A device with 4 but
        // not 1 gets 0.05 only for one exact model name, otherwise 0.02. Every other device gets
        // 0.05.
        if (castDevice.hasCapability(2048)) {
            return 0.02;
        }
        if (castDevice.hasCapability(4) && !castDevice.hasCapability(1)) {
            if ("Chromecast Audio".equals(castDevice.modelName)) {
                return 0.05;
            }
            return 0.02;
        }
        return 0.05;
    }

    public final void removeAllMessageReceivedCallbacks() {
        LOG.debug("removing all MessageReceivedCallbacks");
        synchronized (messageReceivedCallbacks) {
            messageReceivedCallbacks.clear();
        }
    }

    /**
     * Local cleanup runs right after submitting and does not wait for the returned task, so
     * callbacks and the controller listener are dropped even if the remote disconnect fails.
     */
    public final PendingTask<Void> disconnect() {
        Operation.Builder builder = Operation.builder();
        builder.executeParameter = (Callback<CastClientImpl, TaskSource>) (client, taskSource) -> {
            client.getService().disconnect();
            // Completes with null only after the service disconnect call returns without throwing.
            taskSource.task.setResult(null);
        };
        PendingTask task = submitCall(1, builder.build());
        removeAllMessageReceivedCallbacks();
        unregisterControllerListener(controllerCallbacks);
        return task;
    }

    public final void checkConnected() {
        Checks.checkState(connectionState == 2, "Not connected to device");
    }

    /**
     * Status 0 gives a successful Status, and any other code fails the task. The source is then
     * cleared, so later calls without a new pending stop do nothing.
     */
    public final void completeStopApplication(int statusCode) {
        synchronized (stopApplicationLock) {
            if (stopApplicationSource == null) {
                return;
            }
            if (statusCode == 0) {
                stopApplicationSource.task.setResult(new Status(statusCode, null));
            } else {
                stopApplicationSource.task.setException(apiException(statusCode));
            }
            stopApplicationSource = null;
        }
    }

    /**
     * The key is built from the looper, the listener and a fixed type string, and it must equal
     * the key from registration to match. The unregister request is posted to the manager's
     * handler, and the returned task completes when the manager processes that message.
     */
    public final PendingTask<Boolean> unregisterControllerListener(ControllerListener listener) {
        Looper looper = this.looper;
        Checks.checkNotNull(listener, "Listener must not be null");
        Checks.checkNotNull(looper, "Looper must not be null");
        Checks.checkNotNull("castDeviceControllerListenerKey", "Listener type must not be null");
        ListenerWrapper.Key key = new ListenerWrapper<>(looper, listener, "castDeviceControllerListenerKey").key;
        Checks.checkNotNull(key, "Key must not be null");
        Checks.checkNotNull(key, "Listener key cannot be null.");
        ApiManager manager = apiManager;
        TaskSource<Boolean> taskSource = new TaskSource<>();
        UnregisterListenerCall call = new UnregisterListenerCall(key, taskSource);
        Handler handler = manager.handler;
        // Carries the manager's current call counter and this controller with the call.
        handler.sendMessage(handler.obtainMessage(ApiManager.MESSAGE_UNREGISTER_LISTENER, new QueuedCall(call, manager.callCounter.get(), this)));
        return taskSource.task;
    }

    public final PendingTask<Void> removeMessageReceivedCallbacks(String namespace) {
        // Rejects null or empty before touching the map or submitting anything.
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException("Channel namespace cannot be null or empty");
        }
        CastSdk.MessageReceivedCallback callback;
        synchronized (messageReceivedCallbacks) {
            // The local entry is removed before the remote call, so it stays gone even if that
            // call later fails; the removed value may be null.
            callback = messageReceivedCallbacks.remove(namespace);
        }
        Operation.Builder builder = Operation.builder();
        builder.executeParameter = new RemoveMessageCallbackCall(this, callback, namespace);
        return submitCall(1, builder.build());
    }

    /**
     * A null callback is not stored, so any earlier local entry for the namespace stays. The
     * remote call is still submitted with the null.
     */
    public final PendingTask<Void> setMessageReceivedCallbacks(String namespace,
            CastSdk.MessageReceivedCallback callback) {
        CastUtils.validateNamespace(namespace);
        if (callback != null) {
            synchronized (messageReceivedCallbacks) {
                messageReceivedCallbacks.put(namespace, callback);
            }
        }
        Operation.Builder builder = Operation.builder();
        builder.executeParameter = new SetMessageCallbackCall(this, namespace, callback);
        return submitCall(1, builder.build());
    }

    /**
     * Clears the source even when it was already null, so at most one failure reaches a given
     * task.
     */
    public final void failApplicationConnection(int statusCode) {
        synchronized (connectionResultLock) {
            if (connectionResultSource != null) {
                connectionResultSource.task.setException(apiException(statusCode));
            }
            connectionResultSource = null;
        }
    }

    /**
     * Get and remove happen under one lock, so only one completion reaches a request. An unknown
     * id is ignored, status 0 completes with null, and anything else fails the task.
     */
    public final void completeMessage(long requestId, int statusCode) {
        TaskSource<Void> source;
        synchronized (pendingMessageSources) {
            source = pendingMessageSources.get(requestId);
            pendingMessageSources.remove(Long.valueOf(requestId));
        }
        if (source != null) {
            if (statusCode == 0) {
                source.task.setResult(null);
                return;
            }
            source.task.setException(apiException(statusCode));
        }
    }

    /**
     * A still-pending earlier connection is failed with 2002 before being replaced. The nested
     * call takes the same monitor again, which Java allows because monitors are reentrant.
     */
    public final void setApplicationConnectionSource(TaskSource<CastSdk.ApplicationConnectionResult> source) {
        synchronized (connectionResultLock) {
            if (connectionResultSource != null) {
                failApplicationConnection(2002);
            }
            connectionResultSource = source;
        }
    }

    /**
     * Delivers the result to the pending task, if any, and clears the source so a second result is
     * dropped.
     */
    public final void completeApplicationConnection(CastSdk.ApplicationConnectionResult result) {
        synchronized (connectionResultLock) {
            if (connectionResultSource != null) {
                connectionResultSource.task.setResult(result);
            }
            connectionResultSource = null;
        }
    }

    /**
     * Only one stop can be pending. A second caller's task fails with 2001 and the first source is
     * kept until completeStopApplication settles it. The stop request is sent to the service
     * before this pending check.
     */
    public final void stopApplication(String sessionId, CastClientImpl client, TaskSource taskSource)
            throws RemoteException {
        checkConnected();
        client.getService().stopApplication(sessionId);
        synchronized (stopApplicationLock) {
            if (stopApplicationSource != null) {
                taskSource.task.setException(apiException(2001));
                return;
            }
            stopApplicationSource = taskSource;
        }
    }
}
