package app.media.routing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

/**
 * Follows the lifecycle of a single activity and keeps the cast session state and the session
 * listener of a {@link CastHelper} in step with it.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * An instance of the {@link CastHelper} to use while activity lifecycle method will be called.
     */
    public final CastHelper component;
    /**
     * The {@link Activity} whose lifecycle is tracked.
     */
    public final Activity activity;

    /**
     * Creates a tracker for the given component and activity.
     *
     * @param component An instance of {@link CastHelper}.
     * @param activity An instance of {@link Activity} to track.
     */
    public ActivityLifecycleTracker(CastHelper component, Activity activity) {
        this.component = component;
        this.activity = activity;
    }

    /**
     * We don't need to have a logic of this method, however, it's overridden to complete
     * implementation of interface.
     *
     * @param activity An instance of activity which lifecycle will be changed.
     * @param savedInstanceState An instance of {@link Bundle} which contains all saved instance
     *                           state of an activity.
     */
    @Override
    public void onActivityCreated(Activity activity,
                                  Bundle savedInstanceState) {
    }

    /**
     * We don't need to have a logic of this method, however, it's overridden to complete
     * implementation of interface.
     *
     * @param activity An instance of activity which lifecycle has been changed.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * When the tracked activity resumes, brings the component in line with the current cast
     * session and registers the component's session listener.
     *
     * @param activity An instance of {@link Activity} which is resumed (foreground).
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // If there is no activity provided, nothing is monitored and activity lifecycle
        // callbacks should not executed.
        if (this.activity == null) {
            // Without an activity no callback can match, so each handler returns immediately.
            return;
        }

        // Callbacks fire for every activity in the application, so only the tracked one is acted
        // on.
        if (this.activity == activity) {
            // Reports a started, ended or replaced cast session to the component.
            Activity currentActivity = component.activityReference.get();
            if (currentActivity != null) {
                // The current session is read again on each resume because sessions can start, end
                // or change while the activity is in the background and the listener is
                // unregistered.
                CastSession currentSession = CastContext.getSharedInstance(currentActivity)
                        .getSessionManager().getCurrentCastSession();
                CastSession knownSession = component.castSession;
                // Four cases: none known and none current does nothing; none known but one current
                // reports a change; one known but none current reports an end; two different
                // sessions report a change.
                if (knownSession == null) {
                    if (currentSession != null) {
                        component.onCastSessionChanged(currentSession);
                    }
                } else if (currentSession == null) {
                    component.onCastSessionEnded();
                } else if (currentSession != knownSession) {
                    component.onCastSessionChanged(currentSession);
                }
            }

            // Registers the component's session listener for cast sessions.
            Activity listenerActivity = component.activityReference.get();
            if (listenerActivity != null) {
                CastContext castContext =
                        CastContext.getSharedInstance(listenerActivity);
                SessionManager sessionManager = castContext.getSessionManager();

                // Registration happens after the state sync so the listener only sees transitions
                // that occur from here on.
                sessionManager.addSessionManagerListener(
                        component.sessionManagerListener,
                        CastSession.class);
            }
        }
    }

    /**
     * When the tracked activity pauses, unregisters the component's session listener.
     *
     * @param activity An instance of {@link Activity} that lifecycle changed to paused.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // If there is no activity provided, nothing is monitored and activity lifecycle
        // callbacks should not executed.
        if (this.activity == null) {
            return;
        }

        // Pauses of other activities are ignored so their transitions do not unregister this
        // component's listener.
        if (this.activity == activity) {
            // Unregisters the component's session listener for cast sessions.
            Activity currentActivity = component.activityReference.get();
            // If the referenced activity is already gone, removal is skipped and the listener
            // stays registered with the shared session manager.
            if (currentActivity != null) {
                CastContext castContext =
                        CastContext.getSharedInstance(currentActivity);
                SessionManager sessionManager = castContext.getSessionManager();

                // Pairs with the registration on resume so the listener is active only while the
                // tracked activity is in the foreground.
                sessionManager.removeSessionManagerListener(
                        component.sessionManagerListener,
                        CastSession.class);
            }
        }
    }

    /**
     * We don't need to have a logic of this method, however, it's overridden to complete
     * implementation of interface.
     *
     * @param activity An instance of {@link Activity} that lifecycle changed its state.
     * @param outState An instance of {@link Bundle} with changes.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {

    }

    /**
     * We don't need to have a logic of this method, however, it's overridden to complete
     * implementation of interface.
     *
     * @param activity An instance of {@link Activity} that lifecycle changed to stopped.
     */
    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Unregisters this tracker when the tracked activity is destroyed.
     *
     * @param activity An instance of {@link Activity} that lifecycle changed to destroyed.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        // If there is no activity provided, nothing is monitored and activity lifecycle
        // callbacks should not executed.
        if (this.activity == null) {
            return;
        }

        // This unregisters activity callbacks when the monitored activity has been destroyed.
        if (this.activity == activity) {
            // Removing itself here means no further callbacks arrive for a destroyed activity;
            // registering another tracker is needed to follow a recreated activity.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
