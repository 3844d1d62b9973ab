package com.google.android.gms.cast;

import org.json.JSONObject;

import java.util.List;

/** Stand-in for the Cast media description: what a receiver is asked to load. */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public final String contentId;
    public int streamType;
    public String contentType;
    /** The stream duration in ms. */
    public long streamDuration;
    public MediaMetadata metadata;
    public JSONObject customData;
    public List<MediaTrack> mediaTracks;

    public MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    /**
     * Unlike the Cast SDK's builder, this one has no setter for media tracks, so mediaTracks stays
     * null unless it is assigned directly.
     */
    public static class Builder {
        private final MediaInfo mediaInfo;

        public Builder(String contentId) {
            mediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            mediaInfo.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mediaInfo.contentType = contentType;
            return this;
        }

        public Builder setStreamDuration(long duration) {
            mediaInfo.streamDuration = duration;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mediaInfo.metadata = metadata;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            mediaInfo.customData = customData;
            return this;
        }

        public MediaInfo build() {
            return mediaInfo;
        }
    }
}
