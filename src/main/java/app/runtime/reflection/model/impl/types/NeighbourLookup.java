/*
 * Lists a node's supertypes from the graph, with its companion's supertypes appended on request.
 */
package app.runtime.reflection.model.impl.types;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class NeighbourLookup {
    /** The node's supertypes, followed by its companion's when withCompanion is set. */
    public static Collection<? extends TypeModel> resolve(TypeGraph graph, TypeNode node, boolean withCompanion) {
        // A new list is built, so appending the companion's entries never changes the graph; a
        // node absent from the graph starts out empty.
        List<TypeModel> result = new ArrayList<>(graph.supertypes.getOrDefault(node, Collections.emptyList()));
        TypeNode companion = graph.companions.get(node);
        // Example: a node with supertypes [A] and a companion with [B] gives [A, B] when asked,
        // and [A] otherwise or without a companion.
        if (withCompanion && companion != null) {
            result.addAll(graph.supertypes.getOrDefault(companion, Collections.emptyList()));
        }
        return result;
    }
}
