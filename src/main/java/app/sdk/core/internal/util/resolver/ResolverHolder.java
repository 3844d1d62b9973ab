package app.sdk.core.internal.util.resolver;

/** Holds the shared resolver. */
public final class ResolverHolder {
    /**
     * Created when the class first loads; the JVM makes this thread-safe.
     */
    public static final Resolver INSTANCE = new Resolver();

    private ResolverHolder() {
    }
}
