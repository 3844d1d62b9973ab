package cast.sdk.framework.common.device;

/** Describes the application running on a receiver. */
public class ApplicationMetadata {
}
