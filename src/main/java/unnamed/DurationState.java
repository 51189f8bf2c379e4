package unnamed;

/** Kotlin Duration's packed form: the low bit tells the unit of the value above it. */
public final class DurationState {
    /** Low bit 1: the value is in milliseconds; 0: in nanoseconds. */
    public static final int unitDiscriminator = 1;

    private DurationState() {
    }
}
