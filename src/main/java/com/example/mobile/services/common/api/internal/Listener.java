/*
 * Single-method receiver for Event objects delivered through onEvent.
 */
package com.example.mobile.services.common.api.internal;

import com.example.mobile.services.common.Event;

public interface Listener {
    void onEvent(Event event);
}
