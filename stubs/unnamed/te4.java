package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the value a cache provider gives; nothing of it is called. */
public class te4 {
}
