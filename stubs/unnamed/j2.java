package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a runnable action under the name r. */
public interface j2 {
    void r();
}
