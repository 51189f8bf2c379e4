package unnamed;

/** The adapters' "missing view" reports: they throw NullPointerException, as view binding does. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }
}
