package lib.vendor.android.playback.source;

import lib.vendor.android.playback.SampleFormat;

/** Stand-in for the media engine's track group array: each group is the formats of one track. */
public final class TrackGroups {
    public final int length;
    private final SampleFormat[][] groups;

    public TrackGroups(SampleFormat[]... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public SampleFormat[] get(int index) {
        return groups[index];
    }
}
