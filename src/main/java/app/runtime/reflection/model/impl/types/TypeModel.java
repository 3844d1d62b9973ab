/*
 * Any type in the reflection model exposes the annotations it carries.
 */
package app.runtime.reflection.model.impl.types;

import app.runtime.reflection.model.impl.declarations.annotations.Annotations;

public interface TypeModel {
    Annotations getAnnotations();
}
