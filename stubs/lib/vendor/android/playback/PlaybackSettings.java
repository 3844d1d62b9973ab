package lib.vendor.android.playback;

/** Stand-in for the media engine's playback parameters. */
public final class PlaybackSettings {}
