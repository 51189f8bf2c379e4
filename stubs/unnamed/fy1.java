package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a click debouncer: the least time between two handled clicks. */
public final class fy1 {
    public final long intervalMillis;

    public fy1(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
