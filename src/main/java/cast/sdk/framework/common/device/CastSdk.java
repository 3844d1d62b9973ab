package cast.sdk.framework.common.device;

import com.google.android.gms.cast.CastDevice;

/** The Cast device API: its options, listener and result types. */
public final class CastSdk {
    /**
     * The constructor is private because the class only groups the nested types.
     */
    private CastSdk() {
    }

    /** The device to control and the listener told of its changes. */
    public static final class CastOptions {
        public final CastDevice castDevice;
        public final Listener listener;

        /**
         * Both values are stored as given, with no null check.
         */
        public CastOptions(CastDevice castDevice, Listener listener) {
            this.castDevice = castDevice;
            this.listener = listener;
        }
    }

    /** Told of changes of the device and of its running application. */
    public static class Listener {
        /**
         * Every callback is empty, so a subclass overrides only the changes it cares about.
         */
        public void onApplicationMetadataChanged(ApplicationMetadata metadata) {
        }

        public void onVolumeChanged() {
        }

        public void onActiveInputStateChanged(int activeInputState) {
        }

        public void onStandbyStateChanged(int standbyState) {
        }

        public void onApplicationStatusChanged() {
        }
    }

    /** The result of connecting to a receiver application. */
    public interface ApplicationConnectionResult {
    }

    /** Receives the messages of a namespace. */
    public interface MessageReceivedCallback {
    }
}
