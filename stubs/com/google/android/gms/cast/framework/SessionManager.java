package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Cast framework's session manager: no discovery; a session exists once {@link #connect(String)} names a device, until it ends. */
public class SessionManager {
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private CastSession currentSession;
    private int sessionCount;

    private static final class Registration {
        final SessionManagerListener<Session> listener;
        final Class<?> type;

        Registration(SessionManagerListener<Session> listener, Class<?> type) {
            this.listener = listener;
            this.type = type;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        registrations.add(new Registration((SessionManagerListener<Session>) listener, type));
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        for (Registration registration : registrations) {
            if (registration.listener == listener && registration.type == type) {
                registrations.remove(registration);
            }
        }
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Connects the named device, ending any session before it, and makes its session current. */
    public CastSession connect(String deviceName) {
        endCurrentSession(true);
        // Ids are made up here as session-1, session-2 and so on; in the Cast SDK they come from
        // the receiver.
        CastSession session = new CastSession("session-" + (++sessionCount));
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarting(session);
        }
        session.connected = true;
        currentSession = session;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionStarted(session, session.sessionId);
        }
        return session;
    }

    /**
     * stopCasting is ignored; in the Cast SDK, true also stops the receiver application.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnding(session);
        }
        session.connected = false;
        currentSession = null;
        for (SessionManagerListener<Session> listener : listenersFor(session)) {
            listener.onSessionEnded(session, 0);
        }
    }

    private List<SessionManagerListener<Session>> listenersFor(Session session) {
        List<SessionManagerListener<Session>> listeners = new ArrayList<>();
        for (Registration registration : registrations) {
            if (registration.type.isInstance(session)) {
                listeners.add(registration.listener);
            }
        }
        return listeners;
    }
}
