/*
 * Callbacks for a remote session's lifecycle and state changes, generic over the session type S;
 * each method receives the session and any detail that the change carries.
 */
package cast.device.client.media.ui;

/** Listener for the changes of a remote session. */
public interface RemoteSessionListener<S> {
    void onSessionStarted(S session, int sessionId);

    void onSessionEnded(S session, int error);

    void onSessionResumed(S session);

    void onSessionSuspended(S session, int reason);

    void onSessionStatusChanged(S session, String appName);

    void onSessionMetadataChanged(S session);

    void onSessionVolumeChanged(S session, int volume);

    void onSessionMuteChanged(S session, String channel);

    void onSessionActive(S session, boolean isActive);
}
