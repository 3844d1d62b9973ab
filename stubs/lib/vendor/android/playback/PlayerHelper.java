package lib.vendor.android.playback;

import lib.vendor.android.playback.selection.TrackSelections;
import lib.vendor.android.playback.source.TrackGroups;

/** Stand-in for the player listener's default handlers: each does nothing. */
public final class PlayerHelper {

    public static void onPositionChanged(PlayerEvents.Listener listener, int reason) {}

    public static void onPlayingChanged(PlayerEvents.Listener listener, boolean isPlaying) {}

    public static void onReady(PlayerEvents.Listener listener) {}

    public static void onBufferChanged(PlayerEvents.Listener listener, int repeatMode) {}

    public static void onLoadingChanged(PlayerEvents.Listener listener, boolean isLoading) {}

    public static void onTracksChanged(PlayerEvents.Listener listener, TrackGroups trackGroups, TrackSelections trackSelections) {}

    public static void onTimelineChanged(PlayerEvents.Listener listener, MediaTimeline timeline, Object manifest, int reason) {}

    public static void onPlaybackParametersChanged(PlayerEvents.Listener listener, PlaybackSettings playbackParameters) {}

    public static void onSeekProcessed(PlayerEvents.Listener listener, boolean processed) {}
}
