package app.core.data.cache.module.title;

/** The title that cached entries are filed under. */
public interface Title {
}
