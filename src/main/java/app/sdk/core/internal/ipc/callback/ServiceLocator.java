/*
 * Builds one process-wide set of SDK service objects and hands them out through static accessors.
 * The static initializer creates a single ServiceLocator, whose field initializers construct each
 * service once, and stores it in instance under LOCK. Every accessor calls get(), which reads
 * instance under the same lock and then returns one of that locator's final fields. Callers
 * anywhere in the process therefore receive the same service objects, as long as instance is not
 * reassigned.
 */
package app.sdk.core.internal.ipc.callback;

import app.sdk.core.internal.ipc.callback.components.BaseWebComponent;
import app.sdk.core.internal.ipc.callback.components.ComponentPool;
import app.sdk.core.internal.ipc.callback.components.ComponentStore;
import app.sdk.core.internal.ipc.callback.components.ExecutorProvider;
import app.sdk.core.internal.services.impl.Analytics;
import app.sdk.core.internal.services.impl.Cache;
import app.sdk.core.internal.services.impl.CastCallback;
import app.sdk.core.internal.services.impl.Clock;
import app.sdk.core.internal.services.impl.ClockProvider;
import app.sdk.core.internal.services.impl.Config;
import app.sdk.core.internal.services.impl.ControllerRegistry;
import app.sdk.core.internal.services.impl.Dispatcher;
import app.sdk.core.internal.services.impl.Encoder;
import app.sdk.core.internal.services.impl.Environment;
import app.sdk.core.internal.services.impl.ErrorInfo;
import app.sdk.core.internal.services.impl.Gateway;
import app.sdk.core.internal.services.impl.ItemMapper;
import app.sdk.core.internal.services.impl.Keep;
import app.sdk.core.internal.services.impl.Logger;
import app.sdk.core.internal.services.impl.Network;
import app.sdk.core.internal.services.impl.Prefs;
import app.sdk.core.internal.services.impl.Registry;
import app.sdk.core.internal.services.impl.Renderer;
import app.sdk.core.internal.services.impl.Scheduler;
import app.sdk.core.internal.services.impl.Session;
import app.sdk.core.internal.services.impl.Settings;
import app.sdk.core.internal.services.impl.StateHolder;
import app.sdk.core.internal.services.impl.Storage;
import app.sdk.core.internal.services.impl.Timer;
import app.sdk.core.internal.services.impl.Tracker;
import app.sdk.core.internal.services.impl.TrackerImpl;
import app.sdk.core.internal.util.resolver.Resolver;
import app.sdk.core.internal.util.resolver.ResolverHolder;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public final class ServiceLocator {
    // Both the static initializer's write of instance and each read in get() synchronize on this
    // object, so readers see the fully built locator.
    public static final Object LOCK = new Object();
    // The static initializer assigns this; any other write should also hold LOCK for get() to
    // observe it consistently.
    public static ServiceLocator instance;

    // Field initializers run in the order written when a locator is constructed, so each service
    // here is created once per locator and in this sequence.
    public final BaseWebComponent baseWebComponent = new BaseWebComponent();
    public final Settings settings = new Settings();
    public final ExecutorProvider executorProvider = new ExecutorProvider();
    public final ClockProvider clockProvider = new ClockProvider();
    public final ControllerRegistry controllerRegistry = new ControllerRegistry();
    public final Registry registry = new Registry();
    // Callers see only the Tracker type; the concrete TrackerImpl is chosen here and nowhere else.
    public final Tracker tracker = new TrackerImpl();
    public final ItemMapper itemMapper = new ItemMapper();
    public final ErrorInfo errorInfo = new ErrorInfo();
    public final Logger logger = new Logger();
    public final Clock clock = new Clock();
    // Unlike the other fields, this is not created by the locator but taken from
    // ResolverHolder.INSTANCE, so it is the holder's shared object.
    public final Resolver resolver = ResolverHolder.INSTANCE;
    // Metrics has no import, so it resolves to a type in this same package.
    public final Metrics metrics = new Metrics();
    public final Config config = new Config();
    public final Storage storage = new Storage();
    public final StateHolder stateHolder = new StateHolder();
    public final Encoder encoder = new Encoder();
    public final Renderer renderer = new Renderer();
    public final Scheduler scheduler = new Scheduler();
    public final Dispatcher dispatcher = new Dispatcher();
    public final CastCallback castCallback = new CastCallback();
    public final ComponentStore componentStore = new ComponentStore();
    public final ComponentPool componentPool = new ComponentPool();
    public final Cache cache = new Cache();
    public final Timer timer = new Timer();
    public final Environment environment = new Environment();
    public final Prefs prefs = new Prefs();
    public final Session session = new Session();
    public final Analytics analytics = new Analytics();
    public final Network network = new Network();
    public final Gateway gateway = new Gateway();

    // Shared instance, published under LOCK
    static {
        // The locator and all of its services are built before entering the lock, so only the
        // assignment runs while LOCK is held.
        ServiceLocator locator = new ServiceLocator();
        synchronized (LOCK) {
            instance = locator;
        }
    }

    // Each accessor takes LOCK once through get(), then reads a final field that cannot change
    // after construction.
    public static Network network() {
        return get().network;
    }

    public static Prefs prefs() {
        return get().prefs;
    }

    public static Analytics analytics() {
        return get().analytics;
    }

    public static Session session() {
        return get().session;
    }

    public static Cache cache() {
        return get().cache;
    }

    public static Timer timer() {
        return get().timer;
    }

    public static Environment environment() { return get().environment; }

    // Returns the settings field; the accessor name differs from the field name.
    public static Settings webViewSettings() {
        return get().settings;
    }

    public static Dispatcher dispatcher() {
        return get().dispatcher;
    }

    public static CastCallback castCallback() {
        return get().castCallback;
    }

    public static Scheduler scheduler() {
        return get().scheduler;
    }

    public static Renderer renderer() {
        return get().renderer;
    }

    public static StateHolder stateHolder() {
        return get().stateHolder;
    }

    public static Metrics metrics() {
        return get().metrics;
    }

    public static Storage storage() {
        return get().storage;
    }

    public static Resolver resolver() {
        return get().resolver;
    }

    public static ItemMapper itemMapper() {
        return get().itemMapper;
    }

    // Class initialization completes before another thread can call this method, so it returns the
    // locator built by the static initializer unless instance has since been reassigned.
    public static ServiceLocator get() {
        synchronized (LOCK) {
            return instance;
        }
    }

    public static Clock clock() {
        return get().clock;
    }

    public static Logger logger() {
        return get().logger;
    }

    public static ErrorInfo errorInfo() {
        return get().errorInfo;
    }

    public static Tracker tracker() {
        return get().tracker;
    }

    public static Registry registry() {
        return get().registry;
    }

    public static Gateway gateway() {
        return get().gateway;
    }

    // Same pattern as the other accessors, written on a single line.
    public static ControllerRegistry controllerRegistry() { return get().controllerRegistry; }

    public static ClockProvider clockProvider() {
        return get().clockProvider;
    }

    // Returns the executor provider that was created when the shared locator was built.
    public static ExecutorProvider executorProvider() {
        return get().executorProvider;
    }
}
