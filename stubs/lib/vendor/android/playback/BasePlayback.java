package lib.vendor.android.playback;

/** Stand-in for the media engine's player base: the holder that puts a listener in the listener list. */
public abstract class BasePlayback {

    public static final class ListenerHolder {
        public final PlayerEvents.Listener listener;

        public ListenerHolder(PlayerEvents.Listener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerHolder && ((ListenerHolder) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
