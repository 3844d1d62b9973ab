package app.player.remote.cast.internal.media;

/** The kinds of media controllers in use. */
public enum ControllerKeys {
    /**
     * Kept in an EnumSet, so declaration order sets the iteration order.
     */
    UI_MEDIA_CONTROLLER,
    PAUSE_CONTROLLER
}
