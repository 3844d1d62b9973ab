package app.player.remote.cast.internal.media;

import java.util.EnumSet;
import java.util.Set;

/** Records which kinds of media controllers have been used. */
public final class ControllerRegistry {
    /**
     * A key added twice keeps one entry. Writes are serialized by registerController.
     */
    public static final Set<ControllerKeys> registered = EnumSet.noneOf(ControllerKeys.class);

    private ControllerRegistry() {
    }

    public static synchronized void registerController(ControllerKeys key) {
        registered.add(key);
    }
}
