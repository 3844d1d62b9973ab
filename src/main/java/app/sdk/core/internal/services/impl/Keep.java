package app.sdk.core.internal.services.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a class to keep under its name. */
@Target(ElementType.TYPE)
public @interface Keep {
}
