package lib.vendor.android.playback;

/** Stand-in for the media engine's player base: the holder that puts a listener in the listener list. */
public abstract class BasePlayback {

    public static final class PlayerStateListener {
        public final PlayerEvents.Listener listener;

        public PlayerStateListener(PlayerEvents.Listener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PlayerStateListener && ((PlayerStateListener) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
