package com.example.mobile.services.common.api.internal;

/** Only selects a constructor of Operation and its Builder. */
public final class OperationToken {
}
