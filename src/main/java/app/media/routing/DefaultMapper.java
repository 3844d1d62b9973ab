package app.media.routing;

/** A remote client with no device behind it: loads nothing. */
public class DefaultMapper extends Mapper {
    public DefaultMapper() {
        super(null);
    }

    @Override
    public void load(CastMediaInfo mediaInfo) {
    }
}
