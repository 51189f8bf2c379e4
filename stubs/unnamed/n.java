package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the catching future's marker. */
public final class n {
    public static final int y = 0;

    private n() {
    }
}
