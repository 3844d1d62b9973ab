package app.core.data.cache.module.ui;

/** The view that shown entries are anchored to. */
public interface AnchorView {
}
