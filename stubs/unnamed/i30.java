package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Play services ConnectionResult; nothing of it is read. */
public final class i30 {
}
