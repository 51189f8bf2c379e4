package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a runnable action under the name n. */
public interface q32 {
    void n();
}
