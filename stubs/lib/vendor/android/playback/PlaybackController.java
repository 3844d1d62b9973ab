package lib.vendor.android.playback;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

import lib.vendor.android.playback.analytics.AnalyticsHub;
import lib.vendor.android.playback.selection.TrackChooser;
import lib.vendor.android.playback.source.StreamSource;
import lib.vendor.android.playback.upstream.BandwidthEstimator;

/** Stand-in for the media engine's player: keeps source, position, play flag and state; decodes nothing. */
public class PlaybackController {
    public final Looper looper;
    public final TrackChooser trackSelector;
    public final BandwidthEstimator bandwidthMeter;
    public final AnalyticsHub analyticsCollector;
    public final PlayerCore core;
    public final Session session = new Session();
    /** The source the controller plays and listens to. */
    public StreamSource mediaSource;
    public Surface surface;
    public boolean ownsSurface;
    public boolean released;
    public List<?> currentCues = Collections.emptyList();

    public PlaybackController(Context context, RendererFactory renderersFactory, TrackChooser trackSelector,
            BufferControl loadControl, Object drmSessionManager, BandwidthEstimator bandwidthMeter,
            AnalyticsHub.Factory analyticsFactory, Looper looper) {
        this.looper = looper;
        this.trackSelector = trackSelector;
        this.bandwidthMeter = bandwidthMeter;
        analyticsCollector = analyticsFactory.create();
        bandwidthMeter.addListener(analyticsCollector);
        core = new PlayerCore(looper);
    }

    public void verifyThread() {
        if (Looper.myLooper() != looper) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    /** Replaces the source: back to position 0, buffering, then ready once the looper runs. */
    public void setMediaSource(StreamSource source) {
        if (mediaSource != null) mediaSource.disable(analyticsCollector);
        mediaSource = source;
        source.enable(analyticsCollector);
        trackSelector.mapTracks(source);
        core.prepare(source);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        core.setPlayWhenReady(playWhenReady);
    }

    /**
     * Sets the position only; unlike the engine's seek, the state stays as it was and no listener
     * is told.
     */
    public void seekTo(long positionMs) {
        core.currentState.position = positionMs;
    }

    public long getPosition() {
        return core.currentState.position;
    }

    public int getPlaybackState() {
        return core.currentState.playbackState;
    }

    public void stop(boolean reset) {
        core.stop(reset);
    }

    /** The renderers forget the tracks they were given. */
    public void resetRenderers() {
        trackSelector.mappedTracks = null;
    }

    /** Reports a playback failure: the player goes idle and the listeners get onPlayerError. */
    public void reportError(PlaybackFailure failure) {
        core.fail(failure);
    }

    /** The controller's hold on playback; release drops it. */
    public static final class Session {
        public boolean held = true;

        public void release(boolean drop) {
            if (drop) held = false;
        }
    }
}
