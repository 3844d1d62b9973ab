package cast.sdk.framework.common.device;

import cast.sdk.framework.common.device.internal.ControllerListener;

/** The listener through which the Cast service calls back a device controller. */
public class ControllerCallbacks implements ControllerListener {
    /**
     * One listener is built for each controller it calls back.
     */
    public ControllerCallbacks(CastDeviceController controller) {
    }
}
