package unnamed;

/** Kotlin's Result check that a resumed suspend state machine makes: rethrows a failure. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
