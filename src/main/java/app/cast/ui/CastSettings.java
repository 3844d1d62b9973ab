/*
 * Holds the app's cast media settings in one final field, set once at construction.
 */
package app.cast.ui;

import app.cast.device.client.framework.core.media.CastMediaSettings;

/** The app's cast settings. */
public final class CastSettings {
    public final CastMediaSettings mediaSettings;

    public CastSettings(CastMediaSettings mediaSettings) {
        this.mediaSettings = mediaSettings;
    }
}
