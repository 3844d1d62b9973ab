package app.adloader;

/** A message nested in {@link ProtoRecord}; its fields are kept as read. */
public final class FirstSubMessage extends ExtendableMessage<FirstSubMessage> {
}
