/*
 * Holds a request whose method, URL, body and timeouts are fixed at construction; headers stay
 * mutable and are merged in through header.
 */
package app.net.http.client.core;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request ready to run. */
public final class Request {
    public static final Companion Companion = new Companion();

    public final HttpMethod method;
    public final URL url;
    /**
     * Insertion order is kept, so headers come back in the order they were added.
     */
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;
    public final int timeout;
    public final int readTimeout;
    /**
     * Starts true; it is the only request setting that can be changed after construction.
     */
    public boolean followRedirects = true;

    public Request(HttpMethod method, URL url, byte[] body, int timeout, int readTimeout) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.timeout = timeout;
        this.readTimeout = readTimeout;
    }

    /** Adds the headers to this request; with replace, they win over ones already set. */
    public Request header(Map<String, String> values, boolean replace) {
        // Example: with "Accept: a" already set and values holding "Accept: b", replace yields b,
        // while no replace keeps a; keys not yet present are added either way.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (replace) {
                headers.put(entry.getKey(), entry.getValue());
            } else {
                headers.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
        // Returns this so calls can be chained.
        return this;
    }

    public static final class Companion {
    }
}
