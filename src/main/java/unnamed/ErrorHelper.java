package unnamed;

/** Reports a screen that cannot bind its layout, as view binding does. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
