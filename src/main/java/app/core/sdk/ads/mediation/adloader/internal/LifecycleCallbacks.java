/*
 * Declares destroy, pause and resume callbacks that every implementer must provide.
 */
package app.core.sdk.ads.mediation.adloader.internal;

public interface LifecycleCallbacks {
    void onDestroy();

    void onPause();

    void onResume();
}
