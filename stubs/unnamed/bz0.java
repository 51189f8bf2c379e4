package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a connection listener that is handed a failed connection result. */
public interface bz0 {
    void d(i30 callback);
}
