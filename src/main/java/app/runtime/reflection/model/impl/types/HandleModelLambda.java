/*
 * Kotlin one-argument function that passes each TypeModel it receives to the owning
 * SupertypesPostCompute's graph handler.
 */
package app.runtime.reflection.model.impl.types;

import common.util.ParameterChecks;

public final class HandleModelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SupertypesPostCompute owner;
    
    public HandleModelLambda(final SupertypesPostCompute owner) {
        super(1);
        this.owner = owner;
    }
    
    @Override
    public Object invoke(final Object o) {
        // A non-TypeModel argument fails this cast with ClassCastException. Null is rejected
        // before the graph sees it, and Unit is always returned.
        final TypeModel it = (TypeModel)o;
        if (it == null) {
            ParameterChecks.throwParameterIsNull("it");
            throw null;
        }
        this.owner.graph.handle(it);
        return kotlin.Unit.INSTANCE;
    }
}
