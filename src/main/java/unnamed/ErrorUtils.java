package unnamed;

import java.io.Serializable;

import kotlin.Result.Failure;

public abstract class ErrorUtils implements Serializable {

    public static final Throwable extractThrowable(Object result) {
        // Any result that is not a Failure, including null, yields null.
        if (result instanceof Failure) {
            return ((Failure)result).exception;
        }
        return null;
    }

    /** Reports a screen that cannot bind its layout, as view binding does. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
