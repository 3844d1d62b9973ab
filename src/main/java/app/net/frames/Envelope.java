package app.net.frames;

import java.util.UUID;

public final class Envelope {
    public boolean AUCPENTestWidth = false;
    public byte[] UISNormal;
    /**
     * Starts null, like UISNormal; a new Envelope has no identifier until one is assigned.
     */
    public UUID networkThrottle;
}
