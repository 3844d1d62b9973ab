/*
 * Accepts an overridden member only when it is a declaration whose containing class satisfies the
 * class matcher held in the supplied settings.
 */
package compiler.core.jvm.reflect.impl.platform.filters

import compiler.core.jvm.reflect.impl.descriptors.ClassDescriptor
import compiler.core.jvm.reflect.impl.descriptors.MemberDescriptor

class OverriddenDeclarationFilter(
    val settings: OverrideSettings
) : (MemberDescriptor) -> Boolean {
    override fun invoke(overridden: MemberDescriptor): Boolean {
        return if (overridden.kind != MemberDescriptor.Kind.DECLARATION) false else {
            val classMatcher = settings.classMatcher
            val containingDeclaration = overridden.containingDeclaration
            // Precondition: the container must be a ClassDescriptor, otherwise this cast throws
            // ClassCastException.
            classMatcher.matches(containingDeclaration as ClassDescriptor)
        }
    }
}
