package lib.vendor.android.playback;

/** Stand-in for the media engine's load control. */
public class BufferControl {}
