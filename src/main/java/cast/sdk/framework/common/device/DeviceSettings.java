package cast.sdk.framework.common.device;

/** The settings a device reports. */
public class DeviceSettings {
}
