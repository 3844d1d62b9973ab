package toolkit.shared.jvm.naming.internal.util

import compiler.core.jvm.reflect.impl.descriptors.NamedDescriptor

/**
 * Only the separators change, so a nested name a.b.C.D becomes a/b/C/D.
 */
object DescriptorNames {
    /** The JVM internal form of a qualified name: `a.b.C` becomes `a/b/C`. */
    fun internalName(descriptor: NamedDescriptor): String = descriptor.fqName.replace('.', '/')
}
