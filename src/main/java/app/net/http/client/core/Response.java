package app.net.http.client.core;

import java.util.List;
import java.util.Map;

/** The status and headers a server answered with. */
public final class Response {
    public final int code;
    /**
     * Looked up by exact key, so callers try different name casings themselves.
     */
    public final Map<String, List<String>> headers;

    public Response(int code, Map<String, List<String>> headers) {
        this.code = code;
        this.headers = headers;
    }
}
