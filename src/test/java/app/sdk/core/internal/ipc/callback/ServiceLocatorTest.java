/*
 * Checks that ServiceLocator.get always hands back the one instance held in its static field. Each
 * static accessor must return the matching field of that instance, and none of them may be null.
 */
package app.sdk.core.internal.ipc.callback;

import static org.junit.Assert.*;

import org.junit.Test;

public class ServiceLocatorTest {
    @Test
    public void givesItsSingleInstanceAndEachServiceFromItsAccessor() {
        ServiceLocator l = ServiceLocator.get();
        assertSame(ServiceLocator.instance, l);
        assertSame(l, ServiceLocator.get());
        // The instance fields are listed in the same order as the static accessors below,
        // twenty-five in all, so an accessor that returns a different field breaks the comparison.
        Object[] expected = {l.network, l.prefs, l.analytics, l.session, l.cache, l.timer, l.environment, l.dispatcher,
                l.castCallback, l.scheduler, l.renderer, l.stateHolder, l.metrics, l.storage, l.resolver, l.itemMapper,
                l.clock, l.logger, l.errorInfo, l.tracker, l.registry, l.gateway, l.controllerRegistry, l.clockProvider,
                l.executorProvider};
        Object[] actual = {ServiceLocator.network(), ServiceLocator.prefs(), ServiceLocator.analytics(),
                ServiceLocator.session(), ServiceLocator.cache(), ServiceLocator.timer(), ServiceLocator.environment(),
                ServiceLocator.dispatcher(), ServiceLocator.castCallback(), ServiceLocator.scheduler(),
                ServiceLocator.renderer(), ServiceLocator.stateHolder(), ServiceLocator.metrics(), ServiceLocator.storage(),
                ServiceLocator.resolver(), ServiceLocator.itemMapper(), ServiceLocator.clock(), ServiceLocator.logger(),
                ServiceLocator.errorInfo(), ServiceLocator.tracker(), ServiceLocator.registry(), ServiceLocator.gateway(),
                ServiceLocator.controllerRegistry(), ServiceLocator.clockProvider(), ServiceLocator.executorProvider()};
        assertArrayEquals(expected, actual);
        // Equality alone would also pass if both sides were null, so each service must also be
        // non-null.
        for (Object service : actual) {
            assertNotNull(service);
        }
    }
}
