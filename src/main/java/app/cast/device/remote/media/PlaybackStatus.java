package app.cast.device.remote.media;

import com.google.android.gms.cast.MediaInfo;

/** The receiver's last reported media status. */
public final class PlaybackStatus {
    /**
     * Fields hold Java defaults until set; a zero playerState is none of the listed states.
     */
    public long mediaSessionId;
    public MediaInfo mediaInfo;
    /** The seekable range of a live stream, or null. */
    public SeekableWindow seekableWindow;
    public double playbackRate;
    public long streamPosition;
    /** 1 idle, 2 playing, 3 paused, 4 buffering, 5 loading. */
    public int playerState;
}
