package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Provider: gives its value on demand. */
public interface gx2 {
    Object get();
}
