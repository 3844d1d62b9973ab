package com.google.android.gms.cast.framework;

/** Stand-in for a Cast framework session: connected from its start until it ends. */
public class Session {
    public final String sessionId;
    boolean connected;

    public Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isConnected() {
        return connected;
    }
}
