package compiler.core.jvm.reflect.impl.descriptors

/** Anything a reference can resolve to: a class, a member or a container. */
interface ResolvedDeclaration

/** A declaration known by its dot-separated qualified name. */
interface NamedDescriptor : ResolvedDeclaration {
    /**
     * Dot-separated, such as a.b.C; DescriptorNames turns it into a/b/C.
     */
    val fqName: String
}

interface ClassDescriptor : NamedDescriptor

/** A member together with how it came to be in its container. */
interface MemberDescriptor : ResolvedDeclaration {
    val kind: Kind
    val containingDeclaration: ResolvedDeclaration

    /**
     * FAKE_OVERRIDE marks a member that is in its container without being declared there.
     */
    enum class Kind { DECLARATION, FAKE_OVERRIDE }
}
