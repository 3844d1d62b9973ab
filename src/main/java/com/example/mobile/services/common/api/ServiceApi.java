package com.example.mobile.services.common.api;

/**
 * Only a holder of nested types; it has no members of its own.
 */
public final class ServiceApi {
    /** The connection to the remote service that calls run on. */
    public interface Client {
    }
}
