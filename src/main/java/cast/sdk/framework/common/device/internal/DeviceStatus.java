package cast.sdk.framework.common.device.internal;

import cast.sdk.framework.common.device.ApplicationMetadata;
import cast.sdk.framework.common.device.DeviceSettings;

/** A device status report: volume, mute, inputs, standby, running application and settings. */
public class DeviceStatus {
    public ApplicationMetadata applicationMetadata;
    /**
     * The fields start unset: object fields are null and numbers are zero until a report fills
     * them.
     */
    public double volume;
    public boolean muted;
    public double stepInterval;
    public int activeInputState;
    public int standbyState;
    public DeviceSettings settings;
}
