package app.cast.device.client.framework.core.media;

import com.google.android.gms.cast.MediaInfo;

/** The media client an image controller reads the current media from. */
public interface CastClient {
    /**
     * Connection state and current media are read by separate calls, not as one snapshot.
     */
    boolean isConnected();

    MediaInfo getMediaInfo();
}
