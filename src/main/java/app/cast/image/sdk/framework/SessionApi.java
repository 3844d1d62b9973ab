package app.cast.image.sdk.framework;

import app.cast.image.sdk.base.results.BaseResult;

/** The session calls of the Cast API. */
public interface SessionApi {
    /** The API entry the calls go through. */
    interface Wrapper {
    }

    /** The result of a session call. */
    interface SessionResult extends BaseResult {
    }
}
