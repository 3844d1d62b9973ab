package cast.sdk.framework.common.device.internal;

/** The status text a receiver application reports. */
public class ApplicationStatus {
    /**
     * Null until set; there is no default text.
     */
    public String statusText;
}
