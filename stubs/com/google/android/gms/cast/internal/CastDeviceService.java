package com.google.android.gms.cast.internal;

import cast.sdk.framework.common.device.internal.CastService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the Play services Cast device service: no receiver runs; it keeps what it was asked. */
public class CastDeviceService implements CastService {
    public final List<String> stoppedSessionIds = new ArrayList<>();
    public final Set<String> namespaces = new HashSet<>();
    public boolean connected = true;

    @Override
    public void requestStatus() {
    }

    @Override
    public void stopApplication(String sessionId) {
        stoppedSessionIds.add(sessionId);
    }

    @Override
    public void disconnect() {
        connected = false;
        namespaces.clear();
    }

    @Override
    public void registerNamespace(String namespace) {
        namespaces.add(namespace);
    }

    @Override
    public void unregisterNamespace(String namespace) {
        namespaces.remove(namespace);
    }
}
