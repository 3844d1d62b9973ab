/*
 * Maps each primitive type the generator emits to the keyword written before a declared result.
 */
package app.generator.output.core.lang.types;

public final class TypeSystem {
    public enum Primitive {
        BOOLEAN("boolean");

        /**
         * Inserted with a trailing space ahead of "result = " by the emitter's resultType, so
         * BOOLEAN turns "result = f();" into "boolean result = f();".
         */
        public final String keyword;

        Primitive(String keyword) {
            this.keyword = keyword;
        }
    }
}
