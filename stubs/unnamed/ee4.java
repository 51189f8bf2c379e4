package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a marker interface of the library; it declares nothing that is called. */
public interface ee4 {
}
