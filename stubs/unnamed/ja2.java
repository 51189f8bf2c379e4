package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Play services remote call: runs against the connected client and completes the source. */
public interface ja2 {
    void accept(Object client, Object source);
}
