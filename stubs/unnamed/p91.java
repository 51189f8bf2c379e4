package unnamed;

/** Stand-in, for TypedDelegate's library cases, of Play services' ConnectionCallbacks; nothing of it is called. */
public interface p91 {
}
