package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the empty flag set a failed load falls back to (r). */
public final class gp3 {
    public static final gp3 r = new gp3();

    private gp3() {
    }
}
