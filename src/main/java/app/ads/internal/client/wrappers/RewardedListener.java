package app.ads.internal.client.wrappers;

/** Wraps the object an event is reported for. */
public final class RewardedListener<T> {
	public final T wrapped;

	public RewardedListener(T wrapped) {
		this.wrapped = wrapped;
	}
}
