package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a protobuf message: its serialized size under a schema. */
public interface r04 {
    int a(k64 schema);
}
