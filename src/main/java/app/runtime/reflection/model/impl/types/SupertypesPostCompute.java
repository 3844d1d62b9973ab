package app.runtime.reflection.model.impl.types;

/** The step run on a graph once its supertypes are computed; its lambdas reach the graph through it. */
public class SupertypesPostCompute {
    public final TypeGraph this$0;

    public SupertypesPostCompute(TypeGraph graph) {
        this.this$0 = graph;
    }
}
