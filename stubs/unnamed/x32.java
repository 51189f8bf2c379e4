package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the Tasks OnCompleteListener. */
public interface x32 {
    void j(zg4 task);
}
