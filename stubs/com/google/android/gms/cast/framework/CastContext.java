package com.google.android.gms.cast.framework;

import android.content.Context;

/** Stand-in for the Cast framework's entry point: one per process, holding its session manager. */
public class CastContext {
    private static CastContext sharedInstance;
    private final SessionManager sessionManager = new SessionManager();

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    /** The shared instance if one was made, else null. */
    public static synchronized CastContext getInstanceOrNull(Context context) {
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
