/*
 * Follows the cast session of one activity and tells a ConnectionListener when it connects or
 * ends. The constructor picks up whatever session the shared CastContext already has. Afterwards
 * the session manager listener replaces castSession on start or resume and clears it on end,
 * firing onConnected or onDisconnected. initialize registers an ActivityLifecycleTracker with the
 * application, and release unregisters it and removes the session listener. The activity is held
 * weakly, so initialize and release do nothing once it has been collected. getMediaLoader hands
 * out a loader that reads castSession only when it loads.
 */
package app.media.routing;

import android.app.Activity;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

import java.lang.ref.WeakReference;

/** Cast helper of one activity: follows its cast session, sets up its route button and loads media through {@link #getMediaLoader()}. */
public class CastHelper {
    /**
     * Weak, so the helper does not keep the activity alive; its referent is null from the start
     * for the protected constructor.
     */
    public final WeakReference<Activity> activityReference;
    /**
     * Null while no session exists; isAvailable and MediaLoader read it at call time.
     */
    public CastSession castSession;
    /**
     * Starts as a listener whose default methods do nothing, so session callbacks can call it
     * before setConnectionListener has been used.
     */
    public ConnectionListener connectionListener = new ConnectionListener() {};
    /**
     * Set only by setupMediaRouteButton, which must run before setDrawableResource.
     */
    public MediaRouteButton mediaRouteButton;
    public ActivityLifecycleTracker tracker;
    /**
     * Only start, resume and end change state; starting, failed, ending and suspended callbacks
     * leave castSession and the listener untouched.
     */
    public final SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // A newly started session replaces the stored one and counts as connected.
            onCastSessionChanged(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // The error code is ignored; any end clears the session.
            onCastSessionEnded();
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            // Resumed sessions are treated like new ones whether or not they were suspended.
            onCastSessionChanged(session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    /** Told when a cast session connects or ends. */
    public interface ConnectionListener {
        default void onConnected() {
        }

        default void onDisconnected() {
        }
    }

    /** A component with no activity: it follows no session. */
    protected CastHelper() {
        // A null referent makes initialize and release skip all their work.
        activityReference = new WeakReference<>(null);
    }

    public CastHelper(Activity activity) {
        activityReference = new WeakReference<>(activity);
        // Catches a session that was already connected before this helper existed, so isAvailable
        // can be true without any start callback.
        castSession = CastContext.getSharedInstance(activity).getSessionManager().getCurrentCastSession();
    }

    /** Registers the tracker that keeps this component in step with the activity's cast session. */
    public void initialize() {
        Activity activity = activityReference.get();
        if (activity != null) {
            // Kept in a field so release can unregister this same instance.
            tracker = new ActivityLifecycleTracker(this, activity);
            activity.getApplication().registerActivityLifecycleCallbacks(tracker);
        }
    }

    public void release() {
        Activity activity = activityReference.get();
        if (activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(tracker);
            // Removes the session listener from the shared session manager so it stops updating
            // this helper.
            CastContext.getSharedInstance(activity).getSessionManager()
                    .removeSessionManagerListener(sessionManagerListener, CastSession.class);
        }
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /** Sets the drawable of the route button set up before. */
    public void setDrawableResource(int drawableId) {
        mediaRouteButton.setBackgroundResource(drawableId);
    }

    public boolean isAvailable() {
        // A session object alone is not enough; it must also report connected, otherwise the
        // result is false.
        return castSession != null && castSession.isConnected();
    }

    public void setupMediaRouteButton(MediaRouteButton mediaRouteButton, Boolean connected) {
        this.mediaRouteButton = mediaRouteButton;
        CastButtonFactory.setUpMediaRouteButton(activityReference.get(), mediaRouteButton);
    }

    /** The remote client that loads media on the device of the current session. */
    public MediaLoader getMediaLoader() {
        // A new loader on each call; since it reads castSession when load runs, a loader obtained
        // earlier still uses the session current at that moment.
        return new MediaLoader(this);
    }

    public void onCastSessionChanged(CastSession session) {
        castSession = session;
        connectionListener.onConnected();
    }

    public void onCastSessionEnded() {
        castSession = null;
        connectionListener.onDisconnected();
    }
}
