package unnamed;

/** Stand-in, for TypedDelegate's library cases, of measurement's flags: e1 times sessions by elapsed real time. */
public final class w04 {
    public static final Object e1 = new Object();

    private w04() {
    }
}
