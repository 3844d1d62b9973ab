package app.core.data.cache.module.remote;

/** The remote end that entries are fetched from. */
public interface RemoteService {
}
