package cast.device.client.media.ui;

/** A session with a remote device, as {@link RemoteSessionListener}s are told of it. */
public class RemoteSession {
}
