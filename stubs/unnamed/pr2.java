package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a datatransport dependency; nothing of it is called. */
public class pr2 {
}
