package com.google.android.gms.cast;

/** Stand-in for a Cast receiver device. */
public class CastDevice {
    public String modelName;
    /** The capability bits the device reports. */
    public int capabilities;

    public boolean hasCapability(int capability) {
        return (capabilities & capability) == capability;
    }
}
