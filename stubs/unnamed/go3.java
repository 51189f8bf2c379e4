package unnamed;

/** Stand-in, for TypedDelegate's library cases, of protobuf's MessageInfoFactory: whether it handles a message type, and its info. */
public interface go3 {
    boolean b(Class clazz);

    po3 c_2(Class clazz);
}
