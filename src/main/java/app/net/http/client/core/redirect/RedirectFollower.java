/*
 * Follows HTTP 3xx redirects as a two-argument response interceptor. A non-redirect response, or a
 * request with redirects turned off, goes straight to the next function. Otherwise a follow-up
 * request is built from the Location header through the context's manager, executed, and its
 * response passed on. Checked exceptions escape unwrapped through sneakyThrow.
 */
package app.net.http.client.core.redirect;

import app.net.http.client.core.HttpMethod;
import app.net.http.client.core.Request;
import app.net.http.client.core.RequestDescription;
import app.net.http.client.core.Response;
import app.net.http.client.core.handlers.DefaultResponseHandler;

import support.execution.RequestExecution;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.net.URI;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RedirectFollower extends Lambda<Response> implements Function2<Request, Response, Response> {
    public final RedirectContext redirectContext;
    public final Function2 next;

    public RedirectFollower(RedirectContext redirectContext, Function2 next) {
        this.redirectContext = redirectContext;
        this.next = next;
        super(2);
    }

    @Override
    public final Response invoke(Request request, Response response) {
        try {
            Intrinsics.checkParameterIsNotNull(request, "request");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Integer division picks out the 3xx range: 302 / 100 is 3 and so is followed, while
            // 404 / 100 is 4 and is passed through unchanged.
            if (response.code / 100 != 3 || !request.followRedirects) {
                return (Response) this.next.invoke(request, response);
            }
            List<String> location = response.headers.get("Location");
            // Only the exact keys "Location" and then "location" are tried; if neither is present,
            // the original response is handed on.
            List<String> locations = location != null ? location : response.headers.get("location");
            int code = response.code;
            // Codes listed in GET_REDIRECT_CODES switch the follow-up to GET, and any other 3xx
            // code keeps the original method.
            HttpMethod method = RedirectCodes.GET_REDIRECT_CODES.contains(Integer.valueOf(code)) ? HttpMethod.GET : request.method;
            if (locations == null || locations.isEmpty()) {
                return (Response) this.next.invoke(request, response);
            }
            String firstValue = CollectionsKt.first(locations);
            URI uri = new URI(firstValue);
            URL newUrl = uri.isAbsolute() ? new URL(firstValue) : new URL(request.url, firstValue);
            Map headers = request.headers;
            Intrinsics.checkParameterIsNotNull(headers, "$this$toMutableMap");
            Map newHeaders = new LinkedHashMap(headers);
            String newUrlString = newUrl.toString();
            Intrinsics.checkExpressionValueIsNotNull(newUrlString, "newUrl.toString()");
            RequestDescription description = new RequestDescription(method, newUrlString, null, null, null, 0, 0, 124);
            // Credentials are not carried to a different host, so Authorization is dropped
            // whenever the host name changes.
            if (!Intrinsics.areEqual(newUrl.getHost(), request.url.getHost())) {
                newHeaders.remove("Authorization");
            }
            Request redirected = this.redirectContext.manager.request(description);
            redirected.header(newHeaders, true);
            // Fails with a NullPointerException when the companion is missing
            if (Request.Companion == null) {
                throw null;
            }
            // The next function receives the original request paired with the redirected response.
            return (Response) this.next.invoke(request, RequestExecution.execute(redirected, new DefaultResponseHandler()).response);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
