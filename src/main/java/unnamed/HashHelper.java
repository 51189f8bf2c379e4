package unnamed;

/** Hash steps of the generated hashCode methods: the running hash, with a boolean folded in, times the multiplier. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
