package lib.vendor.android.playback;

/** Stand-in for the media engine's playback error; type 0 is a source error. */
public class PlaybackFailure extends Exception {
    public final int type;
    public final Throwable cause;

    public PlaybackFailure(int type, Throwable cause) {
        super(cause);
        this.type = type;
        this.cause = cause;
    }
}
