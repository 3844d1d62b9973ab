/*
 * Empty marker class with no members, carrying only the AdInternal annotation.
 */
package app.adloader;

@AdInternal
public final class PlaceholderMarker {
}
