/*
 * Wraps a suspended coroutine so a background task can resume it with a value, resume it with a
 * failure, or cancel it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A coroutine waiting on a background task: resumed with the task's result, or cancelled. */
public final class PendingContinuation {
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;

    public PendingContinuation(kotlinx.coroutines.CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    @SuppressWarnings("unchecked")
    public void resume(Object value) {
        // A FailureResult becomes a Kotlin failure, so the waiting coroutine throws its exception.
        // Any other value resumes it as a success.
        Object result = value instanceof FailureResult ? kotlin.ResultKt.createFailure(((FailureResult) value).exception) : value;
        ((Continuation<Object>) continuation).resumeWith(result);
    }

    public void cancel(Throwable cause) {
        continuation.cancel(cause);
    }
}
