package unnamed;

/**
 * One step of a Kotlin data class's hashCode, as EdgeToEdgeConfig.hashCode chains it: the hash so
 * far plus the next field's hash, times the multiplier.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
