/*
 * Abstract base that stores a subscription's listener holder, feature array and enabled flag, each
 * set once by the constructor and readable directly.
 */
package com.example.mobile.services.common.api.internal;

import com.example.mobile.services.common.Feature;
import com.example.mobile.services.common.api.ServiceApi;

import cast.sdk.framework.common.api.base.support.ListenerWrapper;

public abstract class BaseSubscription<A extends ServiceApi.Client, L> {
    public final ListenerWrapper<L> holder;
    public final Feature[] features;
    public final boolean enabled;

    /**
     * Stores the arguments as given; nulls are accepted without checks.
     */
    public BaseSubscription(ListenerWrapper<L> holder, Feature[] features, boolean enabled) {
        this.holder = holder;
        this.features = features;
        this.enabled = enabled;
    }
}
