/*
 * Tests two member predicates against hand-made descriptors. OverriddenDeclarationFilter, given
 * OverrideSettings with a class test, accepts a member only when it is a DECLARATION and its
 * containing declaration passes that test. MappedSourcePredicate answers from the class it was
 * built with, once that class is registered in the shared ClassMappings by-name table.
 */
package compiler.core.jvm.reflect.impl.platform;

import static org.junit.Assert.*;

import compiler.core.jvm.reflect.impl.descriptors.ClassDescriptor;
import compiler.core.jvm.reflect.impl.descriptors.MemberDescriptor;
import compiler.core.jvm.reflect.impl.descriptors.ResolvedDeclaration;
import compiler.core.jvm.reflect.impl.platform.filters.OverrideSettings;
import compiler.core.jvm.reflect.impl.platform.filters.OverriddenDeclarationFilter;
import compiler.core.jvm.reflect.impl.platform.lookup.ClassMappings;
import compiler.core.jvm.reflect.impl.platform.lookup.MappedSourcePredicate;

import org.junit.Test;

public class PredicatesTest {
    /**
     * Each call makes a new object, so two calls with the same name still differ under an identity
     * comparison.
     */
    private static ClassDescriptor type(String name) {
        return () -> name;
    }

    /**
     * The container may be null, as in the lookup test.
     */
    private static MemberDescriptor member(MemberDescriptor.Kind kind, ResolvedDeclaration container) {
        return new MemberDescriptor() {
            public Kind getKind() { return kind; }
            public ResolvedDeclaration getContainingDeclaration() { return container; }
        };
    }

    @Test
    public void filterAcceptsDeclarationsInMatchedClasses() {
        ClassDescriptor matched = type("a.A");
        // The settings' test compares by identity, so only this very object passes, not another
        // descriptor with an equal name.
        OverriddenDeclarationFilter filter = new OverriddenDeclarationFilter(new OverrideSettings(c -> c == matched));
        assertTrue(filter.invoke(member(MemberDescriptor.Kind.DECLARATION, matched)));
        assertFalse(filter.invoke(member(MemberDescriptor.Kind.DECLARATION, type("a.B"))));
        // The container matches but the kind is FAKE_OVERRIDE, so the result is false: the kind is
        // checked as well as the class.
        assertFalse(filter.invoke(member(MemberDescriptor.Kind.FAKE_OVERRIDE, matched)));
    }

    @Test
    public void lookupAnswersWhetherTheSourceIsMapped() {
        // Writes into the process-wide ClassMappings table; the entry is not removed afterwards.
        ClassMappings.INSTANCE.getByName().put("x/y/Mapped", type("x.y.Mapped"));
        MemberDescriptor any = member(MemberDescriptor.Kind.DECLARATION, null);
        assertTrue(new MappedSourcePredicate(type("x.y.Mapped")).invoke(any));
        // Same member, different class: the answer follows the predicate's class, not the member
        // passed in.
        assertFalse(new MappedSourcePredicate(type("x.y.Other")).invoke(any));
    }
}
