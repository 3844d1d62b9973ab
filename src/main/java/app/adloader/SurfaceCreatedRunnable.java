/*
 * Runnable that sends a surfaceCreated event with an empty argument array through
 * SurfaceEvents.dispatchEvent for its owner.
 */
package app.adloader;

public final class SurfaceCreatedRunnable implements Runnable {

    public final SurfaceEvents owner;

    public SurfaceCreatedRunnable(SurfaceEvents owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SurfaceEvents.dispatchEvent(owner, "surfaceCreated", new String[0]);
    }
}
