package app.cast.image.sdk.internal.core;

import app.cast.image.sdk.base.results.BaseResult;

/** Turns a call's raw result into a Cast API result. */
public interface RawResultConverter {
    /**
     * obj is the raw result exactly as the call returned it.
     */
    BaseResult convert(Object obj);
}
