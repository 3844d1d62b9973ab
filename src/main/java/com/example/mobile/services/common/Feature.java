package com.example.mobile.services.common;

/** A feature of the remote service that a call needs. */
public final class Feature {
}
