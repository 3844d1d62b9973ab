package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

/** Stand-in for a Play-services pending result: it keeps the result it is completed with. */
public class BasePendingResult<R extends Result> {
    public R result;

    public final void setResult(R result) {
        this.result = result;
    }
}
