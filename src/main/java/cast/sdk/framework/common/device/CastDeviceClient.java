package cast.sdk.framework.common.device;

/** Marks a client of the Cast device API. */
public interface CastDeviceClient {
}
