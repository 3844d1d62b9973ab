/*
 * An empty abstract base with two type parameters and no members.
 */
package app.cast.image.sdk.internal.core;

public abstract class ExtensionBase<T, B> {
}
