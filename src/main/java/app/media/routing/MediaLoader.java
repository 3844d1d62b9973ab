package app.media.routing;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The remote client of a cast helper: loads media on the device of the helper's current session. */
public class MediaLoader {
    public final CastHelper component;

    public MediaLoader(CastHelper component) {
        this.component = component;
    }

    /** Loads the media on the connected device; live media is sent as a live stream, tags and rating as custom data. */
    public void load(CastMediaInfo mediaInfo) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, mediaInfo.title);
        metadata.putString(MediaMetadata.KEY_SUBTITLE, mediaInfo.subtitle);
        JSONObject customData;
        try {
            // Copied through its text, so the puts below leave the caller's customData unchanged.
            customData = mediaInfo.customData != null ? new JSONObject(mediaInfo.customData.toString()) : new JSONObject();
            // The "tags" and "rating" keys replace any the caller set under those names.
            customData.put("tags", new JSONArray(mediaInfo.tags));
            customData.put("rating", mediaInfo.rating);
        } catch (JSONException e) {
            // Turned into an unchecked exception, so load declares nothing.
            throw new IllegalArgumentException(e);
        }
        MediaInfo info = new MediaInfo.Builder(mediaInfo.url)
                .setStreamType(mediaInfo.live ? MediaInfo.STREAM_TYPE_LIVE : mediaInfo.streamType)
                .setContentType(mediaInfo.contentType)
                .setStreamDuration(mediaInfo.duration)
                .setMetadata(metadata)
                .setCustomData(customData)
                .build();
        // Needs a session: castSession is null when no device is connected.
        component.castSession.getRemoteMediaClient().load(info);
    }
}
