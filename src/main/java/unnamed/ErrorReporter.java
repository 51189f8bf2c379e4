/*
 * Routes header-screen failures: error and fail go to Logger2, throwInvalidArgument throws
 * IllegalArgumentException, and warn only writes an Android warning log under the ErrorReporter
 * tag.
 */
package unnamed;

/** The header screens' name for Logger2's "missing view" reports. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void error(String message) {
        Logger2.error(message);
    }

    public static void fail(String message) {
        Logger2.fail(message);
    }

    public static void throwInvalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void warn(String message) {
        android.util.Log.w("ErrorReporter", message);
    }
}
