package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Play services OnConnectionFailedListener. */
public interface q91 extends bz0 {
}
