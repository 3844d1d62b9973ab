/*
 * Tests whether the captured source declaration has a class mapping, by looking up its internal
 * name among the keys of ClassMappings.byName.
 */
package compiler.core.jvm.reflect.impl.platform.lookup

import toolkit.shared.jvm.naming.internal.util.DescriptorNames
import compiler.core.jvm.reflect.impl.descriptors.MemberDescriptor
import compiler.core.jvm.reflect.impl.descriptors.NamedDescriptor
import compiler.core.jvm.reflect.impl.descriptors.ResolvedDeclaration

class MappedSourcePredicate(val source: ResolvedDeclaration) :
    (MemberDescriptor) -> Boolean
{
    // The argument is not consulted; the key comes from the captured source.
    override fun invoke(it: MemberDescriptor): Boolean {
        // The cast requires source to also be a NamedDescriptor; otherwise each call throws
        // ClassCastException.
        return ClassMappings.byName.containsKey(DescriptorNames.internalName(source as NamedDescriptor))
    }
}
