package app.adloader;

/** Link to the ad's JavaScript. */
public final class JsBridge {
}
