package unnamed;

/** Stand-in, for TypedDelegate's library cases, of protobuf's MessageInfo; nothing of it is called. */
public interface po3 {
}
