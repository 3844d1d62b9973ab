/*
 * Builds a Request from a RequestDescription by parsing its URL, copying its headers and setting
 * the content type last.
 */
package app.net.http.client.core;

import java.net.MalformedURLException;
import java.net.URL;

/** Turns request descriptions into requests. */
public class RequestManager {
    public Request request(RequestDescription description) throws MalformedURLException {
        // An unparsable URL throws MalformedURLException to the caller before any headers are
        // copied.
        Request request = new Request(description.method, new URL(description.url), description.body,
                description.timeout, description.readTimeout);
        request.header(description.headers, true);
        // Put after the copied headers, so it overrides a "Content-Type" header given in the
        // description; a null content type leaves that header as given.
        if (description.contentType != null) {
            request.headers.put("Content-Type", description.contentType);
        }
        return request;
    }
}
