package app.shared.library.core.data.paging.source;

/** What a paging source is asked to load. */
public final class SourceParams {
}
