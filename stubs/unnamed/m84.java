package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the phenotype call's argument; nothing of it is read. */
public final class m84 {
}
