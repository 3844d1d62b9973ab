package app.shared.library.core.data.paging.source;

/** A paging source made for the given parameters (null when none were given). */
public final class PageEntry {
    /**
     * Null for entries made by the no-argument factory.
     */
    public final SourceParams params;

    public PageEntry(SourceParams params) {
        this.params = params;
    }
}
