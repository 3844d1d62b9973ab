package lib.vendor.android.playback.selection;

import lib.vendor.android.playback.source.StreamSource;
import lib.vendor.android.playback.source.TrackGroups;

/** Stand-in for the media engine's mapping track selector: maps a source's groups to the video, audio and text renderers. */
public abstract class MappingChooser {
    /** Track types of the three renderers: video, audio, text. */
    static final int[] RENDERER_TYPES = {2, 1, 3};

    public MappedTracks mappedTracks;

    public void mapTracks(StreamSource source) {
        TrackGroups[] groups = new TrackGroups[RENDERER_TYPES.length];
        for (int i = 0; i < groups.length; i++) groups[i] = source.getTrackGroups(RENDERER_TYPES[i]);
        mappedTracks = new MappedTracks(RENDERER_TYPES.clone(), groups);
    }

    public static final class MappedTracks {
        public final int rendererCount;
        public final int[] rendererTypes;
        public final TrackGroups[] trackGroups;

        public MappedTracks(int[] rendererTypes, TrackGroups[] trackGroups) {
            this.rendererCount = rendererTypes.length;
            this.rendererTypes = rendererTypes;
            this.trackGroups = trackGroups;
        }
    }
}
