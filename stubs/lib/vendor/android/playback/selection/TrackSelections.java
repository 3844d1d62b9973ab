package lib.vendor.android.playback.selection;

/** Stand-in for the media engine's track selection array. */
public final class TrackSelections {}
