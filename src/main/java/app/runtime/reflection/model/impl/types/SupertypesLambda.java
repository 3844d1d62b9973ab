/*
 * Kotlin one-argument function that resolves a TypeNode's neighbours in the owning
 * SupertypesPostCompute's graph through NeighbourLookup.resolve and returns that result unchanged.
 */
package app.runtime.reflection.model.impl.types;

import common.util.ParameterChecks;

public final class SupertypesLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SupertypesPostCompute owner;
    
    public SupertypesLambda(final SupertypesPostCompute owner) {
        super(1);
        this.owner = owner;
    }
    
    @Override
    public Object invoke(final Object o) {
        // Anything other than a TypeNode fails this cast with ClassCastException. A null is
        // rejected under the name "it" before the lookup runs.
        final TypeNode it = (TypeNode)o;
        if (it == null) {
            ParameterChecks.throwParameterIsNull("it");
            throw null;
        }
        // Differs from SupertypesWithCompanionLambda only in this false argument.
        return NeighbourLookup.resolve(this.owner.graph, it, false);
    }
}
