package app.sdk.core.internal.util.resolver;

/** Resolves the SDK's names. */
public class Resolver {
}
