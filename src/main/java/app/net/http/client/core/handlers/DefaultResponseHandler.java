/*
 * Reads the status code and the named headers of a connection into a Response.
 */
package app.net.http.client.core.handlers;

import app.net.http.client.core.Response;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads the status and the named headers of an answered connection. */
public class DefaultResponseHandler {
    public Response handle(HttpURLConnection connection) throws IOException {
        // Getting the response code makes the connection send the request if it has not yet done
        // so; I/O failures surface as IOException.
        int code = connection.getResponseCode();
        // LinkedHashMap keeps the headers in the order the connection lists them.
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection files the status line under a null key; skipping it leaves only
            // real named headers.
            if (entry.getKey() != null) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        return new Response(code, headers);
    }
}
