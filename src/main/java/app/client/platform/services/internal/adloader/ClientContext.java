package app.client.platform.services.internal.adloader;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context the SDK's views are made with.
 */
public class ClientContext extends ContextWrapper {
    /**
     * Overrides nothing, so every Context call goes unchanged to base.
     */
    public ClientContext(Context base) {
        super(base);
    }
}
