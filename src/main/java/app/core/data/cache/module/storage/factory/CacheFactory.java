/*
 * Wires seven injected providers into a factory that resolves them only when get is called, so no
 * dependency is fetched at construction time and each get builds a separate Cache from freshly
 * resolved values.
 */
package app.core.data.cache.module.storage.factory;

import di.provide.InstanceProvider;

import app.core.data.cache.module.title.Title;
import app.core.platform.internal.runtime.tracker.time.Clock;

import android.content.Context;

import java.util.concurrent.Executor;

/** Builds a new {@link Cache} from the values of its providers on each call. */
public final class CacheFactory
        implements dependency.binding.InstanceFactory {
    /**
     * Each provider field supplies one Cache constructor argument; adding a Cache dependency means
     * adding a field, a constructor parameter and a get argument together.
     */
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<Title> titleProvider;
    public final InstanceProvider<app.core.data.cache.module.storage.serial.Serializer>
            serializerProvider;
    public final InstanceProvider<Clock> clockProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<app.core.data.cache.module.ui.AnchorView>
            anchorViewProvider;
    public final InstanceProvider<app.core.data.cache.module.remote.RemoteService> remoteServiceProvider;

    /**
     * Stores the providers without null checks, so a null provider only fails with a
     * NullPointerException when get runs.
     */
    public CacheFactory(
            InstanceProvider<Context> contextProvider,
            InstanceProvider<Title> titleProvider,
            InstanceProvider<app.core.data.cache.module.storage.serial.Serializer>
                    serializerProvider,
            InstanceProvider<Clock> clockProvider,
            InstanceProvider<Executor> executorProvider,
            InstanceProvider<app.core.data.cache.module.ui.AnchorView>
                    anchorViewProvider,
            InstanceProvider<app.core.data.cache.module.remote.RemoteService>
                    remoteServiceProvider) {
        this.contextProvider = contextProvider;
        this.titleProvider = titleProvider;
        this.serializerProvider = serializerProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
        this.anchorViewProvider = anchorViewProvider;
        this.remoteServiceProvider = remoteServiceProvider;
    }

    @Override
    public Object get() {
        // Providers are invoked in the order Context, Title, Serializer, Clock, Executor,
        // AnchorView, RemoteService, matching Cache's parameter order. Because the result is typed
        // Object, callers must cast it to Cache.
        return new Cache(
                this.contextProvider.get(),
                this.titleProvider.get(),
                this.serializerProvider.get(),
                this.clockProvider.get(),
                this.executorProvider.get(),
                this.anchorViewProvider.get(),
                this.remoteServiceProvider.get());
    }
}
