package compiler.core.jvm.reflect.impl.platform.filters

import compiler.core.jvm.reflect.impl.descriptors.ClassDescriptor

/** Decides which classes' declarations count as overridden. */
class OverrideSettings(val classMatcher: ClassMatcher)

/**
 * Declared as a fun interface, so a lambda can stand in for a matcher.
 */
fun interface ClassMatcher {
    fun matches(descriptor: ClassDescriptor): Boolean
}
