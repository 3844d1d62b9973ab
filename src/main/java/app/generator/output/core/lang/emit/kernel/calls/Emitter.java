package app.generator.output.core.lang.emit.kernel.calls;

import app.generator.output.core.lang.types.TypeSystem;

public final class Emitter {
    public static final class Block {
        /**
         * Collects the statements emitted into one block, one per line.
         */
        public static final class Scope {
            public final StringBuilder code = new StringBuilder();

            public void call(String name, Param[] params) {
                code.append(name).append('(');
                for (int i = 0; i < params.length; i++) {
                    // The separator goes before every param except the first, so params a and b
                    // give "f(a, b);\n".
                    code.append(i == 0 ? "" : ", ").append(params[i].text);
                }
                code.append(");\n");
            }

            /** Emits the call as the value of a result, typed later by resultType. */
            public void callWithResult(String name, Param[] params) {
                code.append("result = ");
                call(name, params);
            }

            /** Declares the type of the result that the last callWithResult produced. */
            public void resultType(TypeSystem.Primitive type) {
                // Inserts the keyword before the last "result = ", so "result = f();" becomes "int
                // result = f();" for the keyword int. With no earlier callWithResult, lastIndexOf
                // returns -1 and insert throws StringIndexOutOfBoundsException.
                code.insert(code.lastIndexOf("result = "), type.keyword + " ");
            }
        }
    }
}
