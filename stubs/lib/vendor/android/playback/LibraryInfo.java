package lib.vendor.android.playback;

/** Stand-in for the media engine's library info. */
public final class LibraryInfo {

    public static String getInfo() {
        return "playback.core";
    }
}
