package lib.vendor.android.playback;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import lib.vendor.android.playback.source.StreamSource;

/** Stand-in for the media engine's player core: holds the playback state and tells the listeners of each change. */
public class PlayerCore {
    public final CopyOnWriteArrayList<BasePlayback.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler;
    public final Internal internal = new Internal();
    public State currentState = new State(null, 0, 1);
    public boolean playWhenReady;

    public PlayerCore(Looper looper) {
        handler = new Handler(looper);
    }

    public State resetState(boolean resetPosition, boolean resetSource, int playbackState) {
        return new State(resetSource ? null : currentState.source, resetPosition ? 0 : currentState.position, playbackState);
    }

    void prepare(StreamSource source) {
        internal.source = source;
        State state = currentState = new State(source, 0, 2);
        notifyState();
        handler.post(() -> {
            if (currentState == state && state.playbackState == 2) {
                state.playbackState = 3;
                notifyState();
            }
        });
    }

    void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    void stop(boolean reset) {
        internal.source = null;
        currentState = resetState(reset, reset, 1);
        notifyState();
    }

    void fail(PlaybackFailure failure) {
        stop(false);
        for (BasePlayback.ListenerHolder holder : listeners) holder.listener.onPlayerError(failure);
    }

    private void notifyState() {
        for (BasePlayback.ListenerHolder holder : listeners) {
            holder.listener.onPlayerStateChanged(playWhenReady, currentState.playbackState);
        }
    }

    /** What is playing, where, and in which state (1 idle, 2 buffering, 3 ready). */
    public static final class State {
        public final StreamSource source;
        public long position;
        public int playbackState;

        public State(StreamSource source, long position, int playbackState) {
            this.source = source;
            this.position = position;
            this.playbackState = playbackState;
        }
    }

    /** The loading side: the source being loaded until released. */
    public static final class Internal {
        public StreamSource source;
        public boolean released;

        public void release() {
            released = true;
            source = null;
        }
    }
}
