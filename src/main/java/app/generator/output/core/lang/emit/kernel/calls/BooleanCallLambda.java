package app.generator.output.core.lang.emit.kernel.calls;

import app.generator.output.core.lang.emit.model.Owner;

/**
 * Calls the captured method name on the receiver with the default parameter twice,
 * then sets the result type to boolean.
 */
public final class BooleanCallLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Holds the start argument, unlike the string variants, which keep end.
     */
    public final String captured;

    public BooleanCallLambda(Owner self, String methodName, String start, String end, String inner,
        String prefix, String suffix, String previous, String separator, String macro) {
        super(1);
        this.captured = start;
    }

    @Override
    public Object invoke(Object p1) {
        Emitter.Block.Scope scope = (Emitter.Block.Scope) p1;
        // Uses callWithResult rather than call, so the next line has a result to type.
        scope.callWithResult(captured, new Param[]{Kernel.DEFAULT_PARAM, Kernel.DEFAULT_PARAM});
        // Must follow the call, since it sets the type of the result that call produced.
        scope.resultType(app.generator.output.core.lang.types.TypeSystem.Primitive.BOOLEAN);
        return kotlin.Unit.INSTANCE;
    }
}
