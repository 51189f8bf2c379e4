package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the transforming future's marker. */
public final class l1 {
    public static final int x = 0;

    private l1() {
    }
}
