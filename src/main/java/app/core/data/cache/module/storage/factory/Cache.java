/*
 * Bundles a cache's collaborators, from the Android context to the remote service entries come
 * from, into final fields set once by the constructor. It has no logic and checks none of them for
 * null.
 */
package app.core.data.cache.module.storage.factory;

import android.content.Context;

import java.util.concurrent.Executor;

import app.core.data.cache.module.remote.RemoteService;
import app.core.data.cache.module.storage.serial.Serializer;
import app.core.data.cache.module.title.Title;
import app.core.data.cache.module.ui.AnchorView;
import app.core.platform.internal.runtime.tracker.time.Clock;

/** A cache and the parts it works with. */
public final class Cache {
    public final Context context;
    public final Title title;
    public final Serializer serializer;
    public final Clock clock;
    public final Executor executor;
    public final AnchorView anchorView;
    public final RemoteService remoteService;

    /**
     * The seven parameter types all differ, so a misordered call fails to compile rather than
     * storing a part in the wrong field.
     */
    public Cache(Context context, Title title, Serializer serializer, Clock clock, Executor executor,
            AnchorView anchorView, RemoteService remoteService) {
        this.context = context;
        this.title = title;
        this.serializer = serializer;
        this.clock = clock;
        this.executor = executor;
        this.anchorView = anchorView;
        this.remoteService = remoteService;
    }
}
