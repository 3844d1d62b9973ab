/*
 * Drives CastDeviceController in a Robolectric application with a listener that appends a tag to
 * calls for each callback, so each test can read which callbacks fired and in what order. The
 * tests cover change detection on device and application status, per-namespace message callbacks
 * mirrored into the CastDeviceService, the pending tasks the controller completes or fails with a
 * status code, cleanup on disconnect, and the volume step chosen from device capabilities and
 * model name. JUnit builds a fresh instance for each test, so calls, device and controller start
 * new every time.
 */
package cast.sdk.framework.common.device;

import static org.junit.Assert.*;

import cast.sdk.framework.common.api.base.StatusException;
import cast.sdk.framework.common.api.base.support.ListenerWrapper;
import cast.sdk.framework.common.device.internal.ApplicationStatus;
import cast.sdk.framework.common.device.internal.CastClientImpl;
import cast.sdk.framework.common.device.internal.DeviceStatus;
import cast.sdk.framework.common.tasks.PendingTask;
import cast.sdk.framework.common.tasks.TaskSource;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.internal.CastDeviceService;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CastDeviceControllerTest {
    private final List<String> calls = new ArrayList<>();
    private final CastDevice device = new CastDevice();
    private final CastDeviceController controller = new CastDeviceController(RuntimeEnvironment.getApplication(),
            new CastSdk.CastOptions(device, new CastSdk.Listener() {
                @Override
                public void onApplicationMetadataChanged(ApplicationMetadata metadata) {
                    calls.add("app");
                }

                @Override
                public void onVolumeChanged() {
                    calls.add("volume");
                }

                @Override
                public void onActiveInputStateChanged(int state) {
                    calls.add("input " + state);
                }

                @Override
                public void onStandbyStateChanged(int state) {
                    calls.add("standby " + state);
                }

                @Override
                public void onApplicationStatusChanged() {
                    calls.add("status");
                }
            }));
    /**
     * The client and its service are pulled out so tests can check what the controller forwarded
     * to the service side.
     */
    private final CastClientImpl client = (CastClientImpl) controller.client;
    private final CastDeviceService service = (CastDeviceService) client.getService();
    private final CastSdk.MessageReceivedCallback callback = new CastSdk.MessageReceivedCallback() {};

    /**
     * Reads the status code of a failed task; it only works on a task whose exception is a
     * StatusException.
     */
    private static int code(PendingTask<?> task) {
        return ((StatusException) task.getException()).status.statusCode;
    }

    @Test
    public void statusChangesFireOnlyTheirCallbacks() {
        DeviceStatus status = new DeviceStatus();
        status.applicationMetadata = new ApplicationMetadata();
        status.volume = 0.5;
        status.activeInputState = 1;
        status.standbyState = 1;
        // Every field differs from the controller's starting values, so all four callbacks fire,
        // in the order app, volume, input, standby.
        CastDeviceController.onDeviceStatusUpdated(controller, status);
        assertEquals(List.of("app", "volume", "input 1", "standby 1"), calls);
        calls.clear();
        // Sending the identical status again fires nothing, because each field is compared with
        // the stored value first.
        CastDeviceController.onDeviceStatusUpdated(controller, status);
        assertEquals(List.of(), calls);
        // A NaN volume is not stored, so the volume stays 0.5, while the mute change still fires
        // one "volume" callback.
        status.volume = Double.NaN;
        status.muted = true;
        CastDeviceController.onDeviceStatusUpdated(controller, status);
        assertEquals(0.5, controller.volume, 0);
        ApplicationStatus app = new ApplicationStatus();
        app.statusText = "Playing";
        // Two identical application statuses fire "status" only once; together with the mute
        // change above, this gives the expected list.
        CastDeviceController.onApplicationStatusUpdated(controller, app);
        CastDeviceController.onApplicationStatusUpdated(controller, app);
        assertEquals(List.of("volume", "status"), calls);
    }

    @Test
    public void messageCallbacksAreSetAndRemovedPerNamespace() {
        // Only the first task is kept. After the looper idles, that task has completed and
        // namespace a is gone from both the controller's map and the service, leaving only b.
        PendingTask<Void> set = controller.setMessageReceivedCallbacks("urn:x-cast:a", callback);
        controller.setMessageReceivedCallbacks("urn:x-cast:b", callback);
        controller.removeMessageReceivedCallbacks("urn:x-cast:a");
        ShadowLooper.idleMainLooper();
        assertTrue(set.isComplete());
        assertEquals(Set.of("urn:x-cast:b"), controller.messageReceivedCallbacks.keySet());
        assertEquals(Set.of("urn:x-cast:b"), service.namespaces);
        // Both the remove call and the set call reject an empty namespace with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> controller.removeMessageReceivedCallbacks(""));
        assertThrows(IllegalArgumentException.class, () -> controller.setMessageReceivedCallbacks("", callback));
    }

    @Test
    public void pendingTasksCompleteOrFailWithTheirCode() throws Exception {
        TaskSource<CastSdk.ApplicationConnectionResult> first = new TaskSource<>(), second = new TaskSource<>();
        // Replacing an unfinished connection source fails the old one with code 2002, and the
        // later completion goes only to the newer source.
        controller.setApplicationConnectionSource(first);
        controller.setApplicationConnectionSource(second);
        assertEquals(2002, code(first.task));
        CastSdk.ApplicationConnectionResult result = new CastSdk.ApplicationConnectionResult() {};
        controller.completeApplicationConnection(result);
        assertSame(result, second.task.getResult());

        TaskSource<Status> stop = new TaskSource<>(), again = new TaskSource<>(), later = new TaskSource<>();
        // With connectionState at its starting value, stopApplication throws; setting it to 2 lets
        // the stop go ahead.
        assertThrows(IllegalStateException.class, () -> controller.stopApplication("s0", client, stop));
        controller.connectionState = 2;
        controller.stopApplication("s1", client, stop);
        // A stop made while another is pending fails at once with 2001, yet its session id still
        // reaches the service, as the list s1, s2, s3 shows.
        controller.stopApplication("s2", client, again);
        assertEquals(2001, code(again.task));
        // Completion code 0 resolves the pending stop with a status of 0, while 2002 fails the
        // next one with that code.
        controller.completeStopApplication(0);
        assertEquals(0, stop.task.getResult().statusCode);
        controller.stopApplication("s3", client, later);
        controller.completeStopApplication(2002);
        assertEquals(2002, code(later.task));
        assertEquals(List.of("s1", "s2", "s3"), service.stoppedSessionIds);

        TaskSource<Void> sent = new TaskSource<>(), refused = new TaskSource<>();
        // Message sources are keyed by request id. Completing with 0 finishes the task without an
        // exception, any other code fails it with that code, and both entries are removed from the
        // map.
        controller.pendingMessageSources.put(1L, sent);
        controller.pendingMessageSources.put(2L, refused);
        controller.completeMessage(1, 0);
        controller.completeMessage(2, 2001);
        assertTrue(sent.task.isComplete());
        assertNull(sent.task.getException());
        assertEquals(2001, code(refused.task));
        assertTrue(controller.pendingMessageSources.isEmpty());
    }

    @Test
    public void disconnectUnregistersAndDropsCallbacks() {
        // Registers the controller's callbacks by hand under its listener key, so the test can see
        // disconnect unregister them.
        controller.apiManager.listeners.put(new ListenerWrapper<>(controller.looper, controller.controllerCallbacks,
                "castDeviceControllerListenerKey").key, controller.controllerCallbacks);
        controller.setMessageReceivedCallbacks("urn:x-cast:a", callback);
        PendingTask<Void> task = controller.disconnect();
        ShadowLooper.idleMainLooper();
        assertTrue(task.isComplete());
        assertFalse(service.connected);
        assertTrue(controller.messageReceivedCallbacks.isEmpty());
        assertTrue(controller.apiManager.listeners.isEmpty());
    }

    @Test
    public void volumeStepFollowsCapabilitiesAndModel() {
        // Step trace: the initial device gives 0.05 and capabilities 4 gives 0.02. Setting the
        // model name turns that back into 0.05; capabilities 2048 with the same name gives 0.02,
        // and capabilities 5 with it gives 0.05.
        assertEquals(0.05, controller.getVolumeIncrement(), 0);
        device.capabilities = 4;
        assertEquals(0.02, controller.getVolumeIncrement(), 0);
        device.modelName = "Chromecast Audio";
        assertEquals(0.05, controller.getVolumeIncrement(), 0);
        device.capabilities = 2048;
        assertEquals(0.02, controller.getVolumeIncrement(), 0);
        device.capabilities = 5;
        assertEquals(0.05, controller.getVolumeIncrement(), 0);
    }
}
