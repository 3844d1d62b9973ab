package app.net.frames;

import java.util.UUID;

public final class Envelope {
    public boolean flag = false;
    public byte[] data;
    /**
     * Starts null, like data; a new Envelope has no identifier until one is assigned.
     */
    public UUID uuid;
}
