package app.generator.output.core.lang.emit.kernel.calls;

/**
 * Shared arguments for emitted calls; it has no instance state.
 */
public final class Kernel {
    /**
     * The argument that stands for a parameter left at its default.
     */
    public static final Param DEFAULT_PARAM = new Param("default");
}
