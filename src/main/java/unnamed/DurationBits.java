package unnamed;

/** Kotlin Duration's packed form: how many low bits hold the unit. */
public final class DurationBits {
    public static final int lsb = 1;

    private DurationBits() {
    }
}
