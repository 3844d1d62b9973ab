/*
 * Callback handed raw frame bytes, parameterized by an Envelope subtype.
 */
package app.net.frames;

public interface FrameListener<T extends Envelope> {

    void onFrame(byte[] frame);

    final class BaseWebComponent{}
    final class Logger{}
}
