package app.adloader;

/** Base of the holder classes. */
public class BaseHolder {
}
