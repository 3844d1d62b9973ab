package app.net.http.client.core.redirect;

import app.net.http.client.core.RequestManager;

/** What the redirect step captured: the manager that builds the follow-up request. */
public final class RedirectContext {
    /**
     * Builds the follow-up request from a description.
     */
    public final RequestManager manager;

    public RedirectContext(RequestManager manager) {
        this.manager = manager;
    }
}
