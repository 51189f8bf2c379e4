package unnamed;

/** The argument failure Kotlin's single() raises when a list has more than one element. */
public final class ThrowUtils {
    private ThrowUtils() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
