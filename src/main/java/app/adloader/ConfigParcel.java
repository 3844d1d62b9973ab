package app.adloader;

/** The ad configuration a view is tracked with. */
public final class ConfigParcel {
}
