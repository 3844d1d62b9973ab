package app.media.routing;

/** A remote client with no device behind it: loads nothing. */
public class NoOpMediaLoader extends MediaLoader {
    public NoOpMediaLoader() {
        // No helper is needed, because load never reads component.
        super(null);
    }

    @Override
    public void load(CastMediaInfo mediaInfo) {
    }
}
