package cast.device.client.media.ui;

/** A session with a remote device, as {@link MediaListener}s are told of it. */
public class RemoteSession {
}
