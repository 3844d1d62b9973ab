/*
 * Invokes four call-emitting lambdas on one shared scope and checks, in order, the code each one
 * appends. The string lambdas call their end name, the boolean lambda assigns a call to its start
 * name into a boolean result, and the spliterator lambda calls a name built from the owner's
 * package.
 */
package app.generator.output.core.lang.emit.kernel.calls;

import static org.junit.Assert.assertEquals;

import app.generator.output.core.lang.emit.model.Owner;

import org.junit.Test;

public class CallLambdaTest {
    @Test
    public void lambdasEmitTheirCallsIntoTheScope() {
        Owner owner = new Owner("java.util");
        Emitter.Block.Scope scope = new Emitter.Block.Scope();
        new StringCallLambda(owner, "m", "start", "end", "i", "p", "s", "pr", "se", "ma").invoke(scope);
        new AlternateStringCallLambda(owner, "m", "start", "end2", "i", "p", "s", "pr", "se", "ma").invoke(scope);
        new BooleanCallLambda(owner, "m", "start", "end", "i", "p", "s", "pr", "se", "ma").invoke(scope);
        new SpliteratorCallLambda(owner, "m", "start", "end", "i", "p", "s", "pr", "se", "ma").invoke(scope);
        assertEquals("end(default, default);\nend2(default, default);\nboolean result = start(default, default);\n"
                + "java.util.Spliterator(default, default);\n", scope.code.toString());
    }
}
