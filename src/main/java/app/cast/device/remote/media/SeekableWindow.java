package app.cast.device.remote.media;

/** The seekable range of a live stream; its end stops moving once the stream has ended. */
public final class SeekableWindow {
    /**
     * Read together with ended; fields start at zero and false.
     */
    public long endTime;
    public boolean ended;
}
