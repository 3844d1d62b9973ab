/*
 * Wraps a SimpleTypeModel so that it reports its own fixed Annotations, while DelegatingTypeModel
 * receives the wrapped model for everything else.
 */
package app.runtime.reflection.model.impl.types;

import common.util.ParameterChecks;

public final class AnnotatedTypeDelegate extends DelegatingTypeModel {
    public final app.runtime.reflection.model.impl.declarations.annotations.Annotations annotations;
    
    public AnnotatedTypeDelegate(SimpleTypeModel delegate, app.runtime.reflection.model.impl.declarations.annotations.Annotations annotations) {
        // Both null checks run before super, so a null argument never reaches the superclass
        // constructor. The throw null only matters if the helper returns.
        if (delegate == null) {
            ParameterChecks.throwParameterIsNull("delegate");
            throw null;
        }
        if (annotations == null) {
            ParameterChecks.throwParameterIsNull("annotations");
            throw null;
        }
        super(delegate);
        this.annotations = annotations;
    }
    
    @Override
    public app.runtime.reflection.model.impl.declarations.annotations.Annotations getAnnotations() {
        return this.annotations;
    }
}
