package com.google.android.gms.cast;

/** Stand-in for a Cast media track: its kind. */
public final class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    private final int type;

    public MediaTrack(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
