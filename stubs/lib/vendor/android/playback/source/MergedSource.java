package lib.vendor.android.playback.source;

import java.util.ArrayList;
import java.util.List;

import lib.vendor.android.playback.SampleFormat;

/** Stand-in for the media engine's merging media source: plays its parts together. */
public final class MergedSource extends StreamSource {
    public final StreamSource[] parts;

    public MergedSource(StreamSource... parts) {
        super(null, Kind.MERGED);
        this.parts = parts;
    }

    @Override
    public TrackGroups getTrackGroups(int trackType) {
        List<SampleFormat[]> groups = new ArrayList<>();
        for (StreamSource part : parts) {
            TrackGroups partGroups = part.getTrackGroups(trackType);
            for (int i = 0; i < partGroups.length; i++) groups.add(partGroups.get(i));
        }
        return new TrackGroups(groups.toArray(new SampleFormat[0][]));
    }
}
