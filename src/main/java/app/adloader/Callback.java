package app.adloader;

/** A message that tasks merge into; its fields are kept as read. */
public final class Callback extends ExtendableMessage<Callback> {
}
