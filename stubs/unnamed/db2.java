package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Provider of the context. */
public interface db2 extends gx2 {
}
