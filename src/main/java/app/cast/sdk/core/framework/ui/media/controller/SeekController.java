package app.cast.sdk.core.framework.ui.media.controller;

/** Tells a seek button about the stream's range and position. */
public interface SeekController {
    /**
     * Positions and durations are in milliseconds.
     */
    boolean isSeekable(long positionMs);

    long getStreamDuration();

    long getApproximateStreamPosition();
}
