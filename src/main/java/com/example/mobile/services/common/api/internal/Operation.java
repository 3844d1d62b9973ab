package com.example.mobile.services.common.api.internal;

import com.example.mobile.services.common.Feature;
import com.example.mobile.services.common.api.ServiceApi;
import com.example.mobile.services.results.ResultSource;
import util.checks.Checks;

/**
 * Subclasses supply the behaviour; this base class only stores the feature array and enabled
 * flag.
 */
public abstract class Operation<A extends ServiceApi.Client, ResultT> {
    public final Feature[] features;
    public final boolean enabled;

    // The token argument only selects this constructor and is not stored.
    public Operation(Feature[] features, boolean enabled, OperationToken token) {
        this.features = features;
        this.enabled = enabled;
    }

    public static <A extends ServiceApi.Client, ResultT> Builder<A, ResultT> builder() {
        // Passing null is allowed because the Builder constructor ignores its argument.
        return new Builder<A, ResultT>(null);
    }

    public static class Builder<A extends ServiceApi.Client, ResultT> {
        public Feature[] features;
        public Callback<A, ResultSource<ResultT>> executeParameter;
        /**
         * Operations are enabled unless the builder is told otherwise.
         */
        public boolean enabled = true;

        public Builder(OperationToken token) {
        }

        public Operation<A, ResultT> build() {
            // executeParameter must be set before build(). Features may still be null, since
            // only executeParameter is checked.
            Checks.checkArgument(executeParameter != null, "execute parameter required");
            return new BuiltOperation(this, features, enabled);
        }
    }
}
