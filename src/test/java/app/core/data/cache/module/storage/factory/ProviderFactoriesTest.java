/*
 * Checks that the cache factory and the lifecycle-tracker factory build their objects from exactly
 * what each provider supplies, one provider per constructor slot. Every field of the built object
 * is compared with the object its provider returned, so swapping two providers fails the test.
 */
package app.core.data.cache.module.storage.factory;

import static org.junit.Assert.*;

import android.content.ContextWrapper;

import app.core.data.cache.module.remote.RemoteService;
import app.core.data.cache.module.storage.serial.Serializer;
import app.core.data.cache.module.ui.AnchorView;
import app.core.platform.internal.runtime.dispatch.Dispatcher;
import app.core.platform.internal.runtime.tracker.LifecycleTracker;
import app.core.platform.internal.runtime.tracker.LifecycleTrackerFactory;
import app.core.platform.internal.runtime.tracker.time.Clock;

import java.util.concurrent.Executor;

import org.junit.Test;

public class ProviderFactoriesTest {
    private final Serializer serializer = new Serializer() {};
    private final Clock clock = new Clock() {};
    private final Executor executor = Runnable::run;
    private final AnchorView anchor = new AnchorView() {};

    @Test
    public void factoriesBuildFromWhatTheirProvidersGive() {
        // A ContextWrapper with no base context is enough, because only the reference is compared.
        ContextWrapper context = new ContextWrapper(null);
        RemoteService remote = new RemoteService() {};
        // Providers are given in constructor order. The second one yields null to show that a
        // missing title is stored as null rather than rejected.
        Cache cache = (Cache) new CacheFactory(() -> context, () -> null, () -> serializer, () -> clock,
                () -> executor, () -> anchor, () -> remote).get();
        assertArrayEquals(new Object[] {context, null, serializer, clock, executor, anchor, remote}, new Object[] {
                cache.context, cache.title, cache.serializer, cache.clock, cache.executor, cache.anchorView, cache.remoteService});
        Dispatcher dispatcher = new Dispatcher() {};
        // The tracker factory takes its providers in a different order from the cache factory:
        // executor, serializer, anchor, clock, dispatcher.
        LifecycleTracker tracker = (LifecycleTracker) new LifecycleTrackerFactory(() -> executor, () -> serializer,
                () -> anchor, () -> clock, () -> dispatcher).get();
        assertArrayEquals(new Object[] {executor, serializer, anchor, clock, dispatcher}, new Object[] {
                tracker.executor, tracker.serializer, tracker.anchorView, tracker.clock, tracker.dispatcher});
    }
}
