package cast.sdk.framework.common.device.internal;

/** A listener the device controller registers with the Cast service for its callbacks. */
public interface ControllerListener {
}
