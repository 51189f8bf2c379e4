package unnamed;

/** Text checks of the client form. */
public final class Preconditions {
    private Preconditions() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** Kotlin's isBlank: empty or whitespace only. */
    public static boolean isBlank(String value) {
        return value.trim().isEmpty();
    }
}
