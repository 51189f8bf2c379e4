package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Provider of a dependency. */
public interface cb2 extends gx2 {
}
