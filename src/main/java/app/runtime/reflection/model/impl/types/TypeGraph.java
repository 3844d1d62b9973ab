package app.runtime.reflection.model.impl.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The supertypes of each node, and of its companion; models handed back after the
 * supertypes are computed are collected in handled.
 */
public class TypeGraph {
    public final Map<TypeNode, List<TypeModel>> supertypes = new HashMap<>();
    /**
     * Maps a node to its companion. A node missing here has none.
     */
    public final Map<TypeNode, TypeNode> companions = new HashMap<>();
    /**
     * Keeps handling order and duplicates, because handle appends without checks.
     */
    public final List<TypeModel> handled = new ArrayList<>();

    public void handle(TypeModel model) {
        handled.add(model);
    }
}
