/*
 * Checks that Operation's builder throws IllegalArgumentException when built with no fields set,
 * and that once executeParameter is set, the built operation holds that same callback, the same
 * features array and the builder's enabled flag.
 */
package com.example.mobile.services.common.api.internal;

import static org.junit.Assert.*;

import com.example.mobile.services.common.Feature;
import com.example.mobile.services.common.api.ServiceApi;
import com.example.mobile.services.results.ResultSource;

import org.junit.Test;

public class OperationTest {
    @Test
    public void buildNeedsAnExecuteParameter() {
        Operation.Builder<ServiceApi.Client, String> builder = Operation.builder();
        assertThrows(IllegalArgumentException.class, builder::build);
        Callback<ServiceApi.Client, ResultSource<String>> call = (client, source) -> {};
        builder.executeParameter = call;
        builder.features = new Feature[] {new Feature()};
        builder.enabled = false;
        // The cast assumes build() yields a BuiltOperation, whose fields are read directly below.
        BuiltOperation<ServiceApi.Client, String> operation = (BuiltOperation<ServiceApi.Client, String>) builder.build();
        assertSame(call, operation.execute);
        assertSame(builder.features, operation.features);
        assertFalse(operation.enabled);
    }
}
