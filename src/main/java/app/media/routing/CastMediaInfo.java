package app.media.routing;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Describes media to load on a cast device. */
public class CastMediaInfo {
    public final String url;
    public final JSONObject customData;
    public int streamType;
    public String contentType;
    public long duration;
    public String title;
    public String subtitle;
    /**
     * Never null; the loader sends it as a JSON array under "tags".
     */
    public final List<String> tags = new ArrayList<>();
    public double rating;
    /**
     * When true, it overrides streamType with a live stream.
     */
    public boolean live;

    /** @param customData extra data for the receiver, or null for none. */
    public CastMediaInfo(String url, JSONObject customData) {
        this.url = url;
        this.customData = customData;
    }
}
