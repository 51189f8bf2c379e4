/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

/** A cancellable continuation as the lock's waiters use it. */
interface SuspendedCall {
    CoroutineEnv getContext();

    void resumeWith(Object result);

    /** Resumes with the value; onCancellation runs if the waiter was cancelled meanwhile. */
    void cancelWith(Object value, Function3Callback onCancellation);

    /** Claims the resume: a token when it is this caller's, null when already resumed. */
    ResumeToken tryResumeWith(Object value, Function3Callback onCancellation);

    void completeWith(Object token);
}
