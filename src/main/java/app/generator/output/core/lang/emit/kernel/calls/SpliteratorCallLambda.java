package app.generator.output.core.lang.emit.kernel.calls;

import app.generator.output.core.lang.emit.model.Owner;

/**
 * Resolves the owner's name for "Spliterator" on each call and calls that method on the
 * receiver, passing the default parameter twice.
 */
public final class SpliteratorCallLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Keeps the owner instead of a name, so the name is looked up at invoke time.
     */
    public final Owner self;

    public SpliteratorCallLambda(Owner self, String methodName, String start, String end,
        String inner, String prefix, String suffix, String previous, String separator,
        String macro) {
        super(1);
        this.self = self;
    }

    @Override
    public Object invoke(Object p1) {
        Emitter.Block.Scope scope = (Emitter.Block.Scope) p1;
        // Resolved again on each invoke, so it tracks the owner's current answer rather than a
        // constructor-time copy.
        scope.call(self.qualifiedName("Spliterator"), new Param[]{Kernel.DEFAULT_PARAM, Kernel.DEFAULT_PARAM});
        return kotlin.Unit.INSTANCE;
    }
}
