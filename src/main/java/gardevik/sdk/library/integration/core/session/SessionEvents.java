package gardevik.sdk.library.integration.core.session;

/** The events of a measurement session. */
public interface SessionEvents
{
}
