/*
 * Declares an abstract base class with no members, left for subclasses to extend.
 */
package app.adloader;

public abstract class KeyedValueBase {
}
