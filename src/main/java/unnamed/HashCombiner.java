package unnamed;

/**
 * One step of a Kotlin data class's hashCode for an int field (EdgeToEdgeConfig.hashCode): the
 * hash so far plus the field's hash, times the multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
