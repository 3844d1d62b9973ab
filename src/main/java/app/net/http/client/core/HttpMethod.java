/*
 * The HTTP methods a request can use: GET and POST.
 */
package app.net.http.client.core;

public enum HttpMethod {
    GET,
    POST
}
