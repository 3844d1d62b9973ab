package compiler.core.jvm.reflect.impl.platform.lookup

import compiler.core.jvm.reflect.impl.descriptors.ClassDescriptor

/** Classes known to the platform, keyed by their JVM internal name. */
object ClassMappings {
    /**
     * Keys are slash-separated internal names, such as a/b/C for a.b.C, so look them up with
     * DescriptorNames.internalName.
     */
    val byName: MutableMap<String, ClassDescriptor> = HashMap()
}
