package cast.sdk.framework.common.device;

/** A listener registered with a device controller. */
public class ListenerEntry {
}
