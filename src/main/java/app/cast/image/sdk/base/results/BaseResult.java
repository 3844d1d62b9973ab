package app.cast.image.sdk.base.results;

import com.google.android.gms.common.api.Result;

/** A result of the Cast API. */
public interface BaseResult extends Result {
}
