package app.adloader;

import android.content.Context;

/** A view tracked for a target; active from creation until stopped. */
public final class TrackedView {
    /** Where a tracked view's events go. */
    public interface EventCallback {
    }

    public ViewListener listener;
    public EventCallback callback;
    /**
     * True from creation; only stop clears it, and nothing in this class sets it back.
     */
    public boolean active = true;
    public boolean started;
    public boolean paused;

    public TrackedView(Context context, ConfigParcel config, Target target, Settings settings, Options options) {
    }

    public void attach(ViewListener listener) {
        this.listener = listener;
    }

    public void setCallback(EventCallback callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
    }

    /** Ends tracking and tells the attached listener. */
    public void stop() {
        // Flags are cleared before unregister, so the listener already sees the view stopped.
        started = false;
        active = false;
        if (listener != null) {
            listener.unregister(this);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isActive() {
        return active;
    }
}
