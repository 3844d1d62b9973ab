package app.adloader;

/** How a view is tracked. */
public class Options {
}
