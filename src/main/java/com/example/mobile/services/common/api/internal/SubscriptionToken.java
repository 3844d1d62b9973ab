package com.example.mobile.services.common.api.internal;

/** Only selects the constructor of Subscription. */
public final class SubscriptionToken {
}
