package app.sdk.android.services.cast.device.client;

import app.cast.device.remote.media.client.MediaChannelResult;
import app.cast.device.remote.media.client.MediaControlChannel;
import app.cast.device.remote.media.client.NoMediaSessionException;
import app.cast.device.remote.media.client.RequestCallback;
import app.cast.image.sdk.framework.SessionApi;

import com.google.android.gms.common.api.Status;

/** Sends media requests on a media channel; each request's reply becomes its result. */
public class MediaClient {
    /**
     * One channel is shared by all requests of this client.
     */
    public final MediaControlChannel mediaChannel;

    public MediaClient(MediaControlChannel mediaChannel) {
        this.mediaChannel = mediaChannel;
    }

    /** The result of a media request; the Cast API's session calls give the same status results. */
    public interface MediaResult extends SessionApi.SessionResult {
    }

    /** Takes the channel's reply to a request and keeps it as the request's result. */
    public static class Callback implements RequestCallback {
        public final MediaClient owner;
        /**
         * Null until the channel replies, and overwritten on each reply.
         */
        public MediaResult result;

        public Callback(MediaClient owner) {
            this.owner = owner;
        }

        @Override
        public void onRequestResult(long requestId, int statusCode, MediaChannelResult channelResult) {
            // Only the status code is kept. The status gets no message, and channelResult is not
            // stored.
            result = new AppStatusResult(new Status(statusCode, null));
        }
    }

    /** A request sent on the client's media channel. */
    public abstract class Request {
        /**
         * Each request gets its own callback, bound to this client.
         */
        public final Callback callback = new Callback(MediaClient.this);

        /** The flag is not used by these requests. */
        public Request(boolean flag) {
        }

        public abstract void run() throws NoMediaSessionException;
    }
}
