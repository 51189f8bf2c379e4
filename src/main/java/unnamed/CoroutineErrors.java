package unnamed;

/** Kotlin's error(message) and check failures as the code calls them: each throws IllegalStateException. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
