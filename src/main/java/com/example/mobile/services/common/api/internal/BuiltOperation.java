/*
 * The Operation that a Builder produces; it keeps the builder's execute callback, which
 * ClientApi.submitCall runs with the client and a result source.
 */
package com.example.mobile.services.common.api.internal;

import com.example.mobile.services.common.Feature;
import com.example.mobile.services.common.api.ServiceApi;
import com.example.mobile.services.results.ResultSource;

/** The operation a Builder makes: it runs the builder's execute parameter. */
public final class BuiltOperation<A extends ServiceApi.Client, ResultT> extends Operation<A, ResultT> {
    public final Callback<A, ResultSource<ResultT>> execute;

    public BuiltOperation(Operation.Builder<A, ResultT> builder, Feature[] features, boolean enabled) {
        // The features and the enabled flag go to Operation, and this subclass adds only the
        // callback.
        super(features, enabled, null);
        // The builder's callback is read once here, so reassigning the builder's field later does
        // not affect this operation.
        this.execute = builder.executeParameter;
    }
}
