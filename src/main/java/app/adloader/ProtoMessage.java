package app.adloader;

/** A message in the protobuf wire encoding. */
public interface ProtoMessage {
}
