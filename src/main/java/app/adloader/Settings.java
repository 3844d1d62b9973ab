package app.adloader;

/** Settings of view tracking. */
public final class Settings {
}
