/*
 * Turns a raw object into a BaseResult by casting it to SessionResult and returning it unchanged,
 * so a wrong type throws ClassCastException.
 */
package app.cast.image.sdk.internal.core;

import app.cast.image.sdk.base.results.BaseResult;
import app.cast.image.sdk.framework.SessionApi;

public final class ObjectResultConverter implements RawResultConverter {
    public static final RawResultConverter INSTANCE = new ObjectResultConverter();

    @Override
    public final BaseResult convert(Object obj) {
        return CastSessionAdapter.wrapResult((SessionApi.SessionResult) obj);
    }
}
