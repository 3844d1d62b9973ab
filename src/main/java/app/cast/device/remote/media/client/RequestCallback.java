package app.cast.device.remote.media.client;

/** Told how a tracked request ended. */
public interface RequestCallback {
    /**
     * RequestTimer always passes a null result when failing a request.
     */
    void onRequestResult(long requestId, int statusCode, MediaChannelResult result);
}
