package lib.vendor.android.playback.upstream;

/** Stand-in for the media engine's default load error handling policy. */
public class LoadRetryPolicy {}
