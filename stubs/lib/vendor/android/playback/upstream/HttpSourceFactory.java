package lib.vendor.android.playback.upstream;

/** Stand-in for the media engine's HTTP data source factory: keeps its settings, opens nothing. */
public class HttpSourceFactory {
    public final String userAgent;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final boolean allowCrossProtocolRedirects;

    /**
     * The listener argument is dropped.
     */
    public HttpSourceFactory(String userAgent, Object listener, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }
}
