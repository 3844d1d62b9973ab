/*
 * Kotlin one-argument function that resolves a TypeNode's neighbours in the owning
 * SupertypesPostCompute's graph through NeighbourLookup.resolve and returns that result as is.
 */
package app.runtime.reflection.model.impl.types;

import common.util.ParameterChecks;

public final class SupertypesWithCompanionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SupertypesPostCompute owner;
    
    public SupertypesWithCompanionLambda(final SupertypesPostCompute owner) {
        super(1);
        this.owner = owner;
    }
    
    @Override
    public Object invoke(final Object o) {
        // A non-TypeNode argument fails this cast with ClassCastException. A null is rejected
        // under the name "it" before the graph is consulted.
        final TypeNode it = (TypeNode)o;
        if (it == null) {
            ParameterChecks.throwParameterIsNull("it");
            throw null;
        }
        // Differs from SupertypesLambda only in this true argument.
        return NeighbourLookup.resolve(this.owner.graph, it, true);
    }
}
