package unnamed;

/** Hash step of the generated hashCode methods: the running hash, with an int folded in, times the multiplier. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
