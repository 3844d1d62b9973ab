/*
 * Sends one request through HttpURLConnection and pairs it with the response the handler builds
 * from the open connection. execute sets the method, timeouts and headers, writes the body, then
 * hands the connection to the handler before disconnecting. The handler must therefore read
 * everything it needs inside handle.
 */
package support.execution;

import app.net.http.client.core.Request;
import app.net.http.client.core.Response;
import app.net.http.client.core.handlers.DefaultResponseHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/** One run of a request over HTTP, without following redirects, and its response. */
public final class RequestExecution {
    public final Request request;
    public final Response response;

    public RequestExecution(Request request, Response response) {
        this.request = request;
        this.response = response;
    }

    public static RequestExecution execute(Request request, DefaultResponseHandler handler) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        try {
            // Redirect responses reach the handler as they are instead of being followed.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(request.method.name());
            connection.setConnectTimeout(request.timeout);
            connection.setReadTimeout(request.readTimeout);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // An empty body leaves doOutput off, so no output stream is opened.
            if (request.body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body);
                }
            }
            return new RequestExecution(request, handler.handle(connection));
        } finally {
            // Runs whether handle returns or throws, so the connection is always released.
            connection.disconnect();
        }
    }
}
