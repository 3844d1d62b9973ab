package app.adloader;

/** A message nested in {@link ProtoRecord}; its fields are kept as read. */
public final class SixthSubMessage extends ExtendableMessage<SixthSubMessage> {
}
