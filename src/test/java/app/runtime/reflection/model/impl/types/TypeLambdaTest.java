/*
 * Checks the type-graph lambdas built on SupertypesPostCompute. One lists a node's supertypes
 * followed by its companion's, and one lists only the node's own. One ignores a model and returns
 * Unit, and one records a model in the graph's handled list and rejects null.
 * AnnotatedTypeDelegate must report the replacement annotations and reject null ones.
 */
package app.runtime.reflection.model.impl.types;

import static org.junit.Assert.*;

import app.runtime.reflection.model.impl.declarations.annotations.Annotations;

import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class TypeLambdaTest {
    @Test
    public void lambdasResolveNeighboursAndHandModelsOn() {
        TypeGraph graph = new TypeGraph();
        TypeNode node = new TypeNode() {}, companion = new TypeNode() {};
        TypeModel own = new SimpleTypeModel(new Annotations()), fromCompanion = new SimpleTypeModel(new Annotations());
        graph.supertypes.put(node, List.of(own));
        graph.supertypes.put(companion, List.of(fromCompanion));
        // The companion link is what lets the first lambda append fromCompanion after the node's
        // own supertype.
        graph.companions.put(node, companion);
        SupertypesPostCompute post = new SupertypesPostCompute(graph);
        assertEquals(List.of(own, fromCompanion), new SupertypesWithCompanionLambda(post).invoke(node));
        assertEquals(List.of(own), new SupertypesLambda(post).invoke(node));
        assertEquals(Unit.INSTANCE, new IgnoreModelLambda(post).invoke(own));
        // Handled models are appended to the graph's handled list in call order.
        new HandleModelLambda(post).invoke(fromCompanion);
        assertEquals(List.of(fromCompanion), graph.handled);
        // A null model throws NullPointerException instead of being recorded.
        assertThrows(NullPointerException.class, () -> new HandleModelLambda(post).invoke(null));
    }

    @Test
    public void annotatedDelegateGivesTheReplacedAnnotations() {
        Annotations replaced = new Annotations();
        SimpleTypeModel delegate = new SimpleTypeModel(new Annotations());
        assertSame(replaced, new AnnotatedTypeDelegate(delegate, replaced).getAnnotations());
        // The delegate's constructor rejects null annotations at once.
        assertThrows(NullPointerException.class, () -> new AnnotatedTypeDelegate(delegate, null));
    }
}
