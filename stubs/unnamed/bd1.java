package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the owner of a completion listener; nothing of it is called. */
public final class bd1 {
}
