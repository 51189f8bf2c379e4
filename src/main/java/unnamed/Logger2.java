/*
 * Helpers that end the current path by throwing: NullPointerException from most, RuntimeException
 * from o and IllegalStateException from reportUnexpected. reportNull and warn only log under one
 * tag and return.
 */
package unnamed;

import android.util.Log;

/**
 * Reports of broken invariants. The "missing view" reports of the view bindings throw
 * NullPointerException, as view binding does; warn and reportNull only log.
 */
public final class Logger2 {
    private static final String TAG = "InvoiceMaker";

    private Logger2() {
    }

    /**
     * Though declared void, none of the throwing methods returns normally, so code after a call to
     * them does not run.
     */
    public static void error(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void report(String message) {
        throw new NullPointerException(message);
    }

    public static void reportError(String message) {
        throw new NullPointerException(message);
    }

    public static void logError(String message) {
        throw new NullPointerException(message);
    }

    public static void k(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void o(String message) {
        throw new RuntimeException(message);
    }

    public static void reportUnexpected(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Logs at error level and returns, so the caller goes on.
     */
    public static void reportNull(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
