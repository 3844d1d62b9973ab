/*
 * Kotlin one-argument function with the same shape as HandleModelLambda, but it never passes the
 * TypeModel to the graph and always returns Unit.
 */
package app.runtime.reflection.model.impl.types;

import common.util.ParameterChecks;

public final class IgnoreModelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SupertypesPostCompute owner;
    
    public IgnoreModelLambda(final SupertypesPostCompute owner) {
        super(1);
        this.owner = owner;
    }
    
    @Override
    public Object invoke(final Object o) {
        // The cast and the null check still apply, so an argument of the wrong type or a null
        // argument throws instead of being silently ignored.
        final TypeModel it = (TypeModel)o;
        if (it == null) {
            ParameterChecks.throwParameterIsNull("it");
            throw null;
        }
        // only checks that the enclosing instance is present
        this.owner.graph.getClass();
        return kotlin.Unit.INSTANCE;
    }
}
