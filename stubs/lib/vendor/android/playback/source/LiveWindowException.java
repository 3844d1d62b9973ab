package lib.vendor.android.playback.source;

import java.io.IOException;

/** Stand-in for the media engine's error raised when playback fell behind a live window. */
public final class LiveWindowException extends IOException {}
