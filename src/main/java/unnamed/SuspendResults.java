package unnamed;

/**
 * Kotlin's raw result values, as a suspend state machine receives them: a failure is the boxed
 * Result.Failure that {@link ResultChecks#throwOnFailure} rethrows.
 */
public final class SuspendResults {
    private SuspendResults() {
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
