/*
 * Declares destroy, pause and resume callbacks for an implementing class to handle.
 */
package app.core.sdk.ads.mediation.adloader;

public interface ActivityLifecycleTracker {
    void onDestroy();

    void onPause();

    void onResume();
}
