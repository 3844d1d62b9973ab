package lib.vendor.android.playback;

/** Stand-in for the media engine's track format. */
public final class SampleFormat {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int selectionFlags;
    public final String language;
    public final long subsampleOffsetUs;

    private SampleFormat(String id, String sampleMimeType, String codecs, int bitrate, int selectionFlags,
            String language, long subsampleOffsetUs) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.selectionFlags = selectionFlags;
        this.language = language;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    /**
     * The drmInitData argument is dropped here; the engine's format keeps it.
     */
    public static SampleFormat createTextFormat(String id, String sampleMimeType, String codecs, int bitrate,
            int selectionFlags, String language, Object drmInitData, long subsampleOffsetUs) {
        return new SampleFormat(id, sampleMimeType, codecs, bitrate, selectionFlags, language, subsampleOffsetUs);
    }
}
