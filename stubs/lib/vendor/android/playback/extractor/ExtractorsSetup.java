package lib.vendor.android.playback.extractor;

/** Stand-in for the media engine's default extractors factory. */
public class ExtractorsSetup {}
