package app.adloader;

/** What a tracked view belongs to; compared by identity. */
public class Target {
}
