package unnamed;

/** Stand-in, for TypedDelegate's library cases, of Play services' ClientSettings; nothing of it is read. */
public final class ra2 {
}
