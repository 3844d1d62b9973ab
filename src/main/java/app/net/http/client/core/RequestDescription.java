package app.net.http.client.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a request is to be: method, URL, headers, body and timeouts. Bit i of defaults (counted
 * from the method as 0) puts argument i at its default value.
 */
public final class RequestDescription {
    public static final Companion Companion = new Companion();

    public final HttpMethod method;
    public final String url;
    public final String contentType;
    public final Map<String, String> headers;
    public final byte[] body;
    public final int timeout;
    public final int readTimeout;

    /**
     * For example, defaults 124 (4+8+16+32+64) gives a null content type, empty headers, an empty
     * body and 15000 for both timeouts.
     */
    public RequestDescription(HttpMethod method, String url, String contentType, Map<String, String> headers,
            byte[] body, int timeout, int readTimeout, int defaults) {
        this.method = method;
        this.url = url;
        this.contentType = (defaults & 4) != 0 ? null : contentType;
        this.headers = (defaults & 8) != 0 ? new LinkedHashMap<>() : headers;
        this.body = (defaults & 16) != 0 ? new byte[0] : body;
        this.timeout = (defaults & 32) != 0 ? 15000 : timeout;
        // Reads this.timeout, so it must come after the timeout line; when both bits are set, it
        // is 15000.
        this.readTimeout = (defaults & 64) != 0 ? this.timeout : readTimeout;
    }

    public static final class Companion {
    }
}
