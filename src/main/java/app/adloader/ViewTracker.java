/*
 * Keeps one TrackedView per Target and forwards lifecycle events to it. register creates and
 * attaches a view when the target has no active one, and it always sets a fresh callback; the view
 * reports back through this listener. unregister drops a view once it is inactive. All map and
 * list access goes through one lock.
 */
package app.adloader;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.sdk.core.nativead.adloader.GmsgSink;

@SdkInternal
@ParametersAreNonnullByDefault
public final class ViewTracker implements ViewListener {

    public final Settings settings;
    public final Context context;
    public final Object lock = new Object();
    public final TrackerImpl tracker;
    /**
     * Entries are keyed weakly by target, while the list keeps each TrackedView referenced until
     * unregister removes it.
     */
    public final WeakHashMap<Target, TrackedView> trackers = new WeakHashMap<>();
    public final ArrayList<TrackedView> views = new ArrayList<>();

    public ViewTracker(Context context, Settings settings) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        // The tracker is built from the application context, the settings and a key read from
        // shared prefs.
        this.tracker = new TrackerImpl(context.getApplicationContext(), settings, Prefs.getInstance().get(Keys.trackerKey));
    }

    /**
     * Lifecycle calls for targets without a tracked view are ignored, as in the three methods
     * below.
     */
    public final void onStart(Target target){
        synchronized (this.lock) {
            final TrackedView trackedView = trackers.get(target);
            if (trackedView != null) {
                trackedView.start();
            }
        }
    }

    public final void onStop(Target target){
        synchronized (this.lock) {
            final TrackedView trackedView = trackers.get(target);
            if (trackedView != null) {
                trackedView.stop();
            }
        }
    }

    public final void onPause(Target target){
        synchronized (this.lock) {
            final TrackedView trackedView = trackers.get(target);
            if (trackedView != null) {
                trackedView.pause();
            }
        }
    }

    public final void onResume(Target target){
        synchronized (this.lock) {
            final TrackedView trackedView = trackers.get(target);
            if (trackedView != null) {
                trackedView.resume();
            }
        }
    }

    public final void unregister(TrackedView trackedView) {
        synchronized (this.lock) {
            // Only an inactive view is removed. The map is searched by value because only the
            // view, not its target key, is passed in.
            if (!trackedView.isActive()) {
                views.remove(trackedView);
                Iterator iterator = trackers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    if (pair.getValue() == trackedView) {
                        // Remove our target to tracked view mapping.
                        iterator.remove();
                    }
                }
            }
        }
    }

    public final void register(ConfigParcel ad, Target target, Options options, GmsgSink listener) {
        synchronized (lock) {
            TrackedView trackedView;
            // isTracked is true only for an active view, so an inactive one is replaced by a new
            // view under the same target.
            if (isTracked(target)) {
                // Load the current tracking info.
                trackedView = trackers.get(target);
            } else {
                // Create a tracked view that reports back to this tracker.
                trackedView = new TrackedView(context, ad, target, settings, options);
                trackedView.attach(this);
                trackers.put(target, trackedView);
                views.add(trackedView);
            }

            // Each call replaces the callback: a given sink is wrapped, otherwise a default
            // callback reports through the shared tracker.
            trackedView.setCallback(listener != null
                    ? new SinkCallback(trackedView, listener)
                    : new DefaultCallback(trackedView, tracker, context));
        }
    }

    public final void registerView(ConfigParcel ad, Target target, View view) {
        // The view is wrapped with its target and passed as the options, with no sink, so the
        // default callback applies.
        register(ad, target, new ViewTarget(view, target), null);
    }

    public final boolean isTracked(Target target) {
        synchronized (this.lock) {
            TrackedView view = trackers.get(target);
            // A target whose view exists but is inactive counts as untracked.
            return view != null && view.isActive();
        }
    }
}
