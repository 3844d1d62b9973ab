package com.example.mobile.services.common;

/** Something a registered listener is told about. */
public interface Event {
}
