package app.player.remote.cast.internal.media;

/** Listens to a cast session. */
public interface SessionListener {
}
