package app.ads.internal.client.wrappers;

/** Wraps the object an event is reported for. */
public final class ObjectWrapper<T> {
	/**
	 * Set once; the wrapper never checks the wrapped object.
	 */
	public final T wrapped;

	public ObjectWrapper(T wrapped) {
		this.wrapped = wrapped;
	}
}
