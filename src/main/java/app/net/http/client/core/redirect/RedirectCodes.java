package app.net.http.client.core.redirect;

import java.util.Arrays;
import java.util.Collection;

/**
 * 307 and 308 are not listed, so those keep the original method.
 */
public final class RedirectCodes {
    /** Redirects that are followed with GET whatever the first method was. */
    public static final Collection<Integer> GET_REDIRECT_CODES = Arrays.asList(301, 302, 303);
}
