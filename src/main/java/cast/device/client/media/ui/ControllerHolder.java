package cast.device.client.media.ui;

/** Marks a holder of a session controller. */
public interface ControllerHolder {
}
