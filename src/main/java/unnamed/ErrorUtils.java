package unnamed;

import java.io.Serializable;

public abstract class ErrorUtils implements Serializable {

    public static final Throwable extractThrowable(Object result) {
        // Any result that is not a Failure, including null, yields null.
        if (result instanceof Failure) {
            return ((Failure)result).exception;
        }
        return null;
    }
}
