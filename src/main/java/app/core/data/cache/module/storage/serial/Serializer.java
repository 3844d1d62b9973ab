package app.core.data.cache.module.storage.serial;

/** Turns stored values to bytes and back. */
public interface Serializer {
}
