package unnamed;

/** Stand-in, for TypedDelegate's library cases, of protobuf's Schema: writes a message to a writer. */
public interface k64 {
    void g(Object message, TypedDelegate writer);
}
