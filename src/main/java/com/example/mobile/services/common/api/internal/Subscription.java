/*
 * Mutable settings object for a subscription: callers fill in the public listener holder, features
 * and the Boolean and Void result callbacks directly, with no setters or checks.
 */
package com.example.mobile.services.common.api.internal;

import com.example.mobile.services.common.Feature;
import com.example.mobile.services.common.api.ServiceApi;
import com.example.mobile.services.results.ResultSource;

import cast.sdk.framework.common.api.base.support.ListenerWrapper;

public class Subscription<A extends ServiceApi.Client, L> {
    public ListenerWrapper<L> holder;
    public Feature[] features;
    public Callback<A, ResultSource<Boolean>> booleanCall;
    public Callback<A, ResultSource<Void>> voidCall;
    /**
     * Defaults to true until a caller clears it.
     */
    public boolean enabled = true;

    // The token argument only selects this constructor and is not stored.
    public Subscription(SubscriptionToken token) {
    }
}
