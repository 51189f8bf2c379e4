package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the Tasks TaskCompletionSource: a holds its task. */
public class lz2 {
    public final zg4 a = new zg4();
}
