package app.adloader;

/** A value type of {@link KeyedValue}. */
public interface ScaleFactor {
}
