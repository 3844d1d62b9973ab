package app.cast.ui;

/** Provides sessions of a further kind of cast device. */
public interface CastSessionProvider {
}
