package lib.vendor.android.playback;

/** Stand-in for the media engine's timeline. */
public abstract class MediaTimeline {}
