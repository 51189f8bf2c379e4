package unnamed;

/** A failed outcome handed to a waiting coroutine in place of a value: it resumes with the error. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
