/*
 * Empty generic interface linking an implementing type to an Envelope subtype.
 */
package app.net.frames;

public interface EnvelopeMarker<T extends Envelope> {}
