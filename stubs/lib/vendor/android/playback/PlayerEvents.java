package lib.vendor.android.playback;

import lib.vendor.android.playback.selection.TrackSelections;
import lib.vendor.android.playback.source.TrackGroups;

/** Stand-in for the media engine's player events. */
public final class PlayerEvents {

    public interface Listener {
        void onPositionChanged(int reason);

        void onPlayingChanged(boolean isPlaying);

        void onReady();

        void onBufferChanged(int repeatMode);

        void onLoadingChanged(boolean isLoading);

        void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections);

        void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason);

        void onPlaybackParametersChanged(PlaybackSettings playbackParameters);

        void onPlayerError(PlaybackFailure error);

        void onSeekProcessed(boolean processed);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
