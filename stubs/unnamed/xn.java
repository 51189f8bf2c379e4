package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the Tasks OnSuccessListener. */
public interface xn {
    void l(Object result);
}
