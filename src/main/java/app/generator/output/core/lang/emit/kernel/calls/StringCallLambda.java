/*
 * It casts its single argument to a block scope and calls it with the constructor's end argument
 * as the name and two copies of the kernel default parameter.
 */
package app.generator.output.core.lang.emit.kernel.calls;

import app.generator.output.core.lang.emit.model.Owner;

/**
 * Calls the captured method name on the receiver, passing the default parameter twice.
 */
public final class StringCallLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String captured;

    public StringCallLambda(Owner self, String methodName, String start, String end, String inner,
        String prefix, String suffix, String previous, String separator, String macro) {
        super(1);
        this.captured = end;
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a scope throws ClassCastException here, before anything is
        // passed to call.
        Emitter.Block.Scope scope = (Emitter.Block.Scope) p1;
        scope.call(captured, new Param[]{Kernel.DEFAULT_PARAM, Kernel.DEFAULT_PARAM});
        return kotlin.Unit.INSTANCE;
    }
}
