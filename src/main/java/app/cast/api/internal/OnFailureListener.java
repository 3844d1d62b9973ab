package app.cast.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Completes a pending result when its task fails, with a result the converter makes. */
public final class OnFailureListener {
    public final BasePendingResult pendingResult;
    public final ResultConverter converter;

    /**
     * Both are kept as given; neither is checked for null.
     */
    public OnFailureListener(BasePendingResult pendingResult, ResultConverter converter) {
        this.pendingResult = pendingResult;
        this.converter = converter;
    }
}
