/*
 * Empty final subclass of BaseHolder, tagged with the Marker annotation.
 */
package app.adloader;

@Marker
public final class AdapterCreatorHolder extends BaseHolder {}
