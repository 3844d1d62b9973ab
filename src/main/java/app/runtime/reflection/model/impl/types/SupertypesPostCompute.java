package app.runtime.reflection.model.impl.types;

/** The step run on a graph once its supertypes are computed; its lambdas reach the graph through it. */
public class SupertypesPostCompute {
    /**
     * Shared by all the lambdas, which read it at each call. It cannot be reassigned.
     */
    public final TypeGraph graph;

    public SupertypesPostCompute(TypeGraph graph) {
        this.graph = graph;
    }
}
