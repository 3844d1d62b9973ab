/*
 * Wraps a SessionController so it can be passed where a ControllerHolder is expected.
 */
package app.media.routing;

import cast.device.client.media.ui.ControllerHolder;

public class SessionControllerHolder implements ControllerHolder {
    public final SessionController controller;

    public SessionControllerHolder(SessionController controller) {
        this.controller = controller;
    }
}
