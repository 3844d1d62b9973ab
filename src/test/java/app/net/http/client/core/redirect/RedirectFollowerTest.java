/*
 * Runs RedirectFollower against a local HTTP server whose path picks the answer. /final answers
 * 200, /away redirects to localhost with an absolute url, and any other path is parsed as the
 * status code and given a relative Location of /final. Each run first executes the request
 * directly and clears the log. The follower then handles that first response, and the test checks
 * that the next step receives the original request.
 */
package app.net.http.client.core.redirect;

import static org.junit.Assert.*;

import app.net.http.client.core.HttpMethod;
import app.net.http.client.core.Request;
import app.net.http.client.core.RequestManager;
import app.net.http.client.core.Response;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RedirectFollowerTest {
    private HttpServer server;
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private Request passedRequest;
    private final Function2<Request, Response, Response> next = (request, response) -> {
        passedRequest = request;
        return response;
    };
    private final RedirectFollower follower = new RedirectFollower(new RedirectContext(new RequestManager()), next);

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Logs the method, the host without its port, the path and the Authorization header,
            // so tests can see what each follow-up request carried.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "")
                    + path + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            boolean away = path.equals("/away");
            exchange.getResponseHeaders().add("Location", away ? "http://localhost:" + port() + "/final" : "/final");
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(path.equals("/final") ? 200 : away ? 302 : Integer.parseInt(path.substring(1)), -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private int port() {
        return server.getAddress().getPort();
    }

    private Response run(HttpMethod method, String path, boolean follow) throws Exception {
        Request request = new Request(method, new URL("http://127.0.0.1:" + port() + path), new byte[0], 5000, 5000);
        request.headers.put("Authorization", "secret");
        request.followRedirects = follow;
        Response first = support.execution.RequestExecution.execute(request, new app.net.http.client.core.handlers.DefaultResponseHandler()).response;
        // Clearing here leaves only the requests made by the follower in the log.
        seen.clear();
        Response result = follower.invoke(request, first);
        assertSame(request, passedRequest);
        return result;
    }

    @Test
    public void followsLocationAsGetForListedCodesAndDropsAuthorizationOnNewHost() throws Exception {
        // A 303 turns the POST into a GET, while a 307 keeps the POST. Both keep Authorization
        // because the host is unchanged.
        assertEquals(200, run(HttpMethod.POST, "/303", true).code);
        assertEquals(List.of("GET 127.0.0.1/final secret"), seen);
        assertEquals(200, run(HttpMethod.POST, "/307", true).code);
        assertEquals(List.of("POST 127.0.0.1/final secret"), seen);
        assertEquals(200, run(HttpMethod.GET, "/away", true).code);
        assertEquals(List.of("GET localhost/final null"), seen);
        // With followRedirects off, the 307 is returned as it is and nothing more is requested.
        assertEquals(307, run(HttpMethod.GET, "/307", false).code);
        assertEquals(List.of(), seen);
    }
}
