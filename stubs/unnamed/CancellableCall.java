/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

/** The continuation: resumed once, with the value and the handler of that resume kept. */
class CancellableCall implements SuspendedCall, SegmentWaiter {
    final CoroutineEnv env;
    final int mode;
    Object result;
    boolean resumed;
    Function3Callback onCancellation;
    QueueSegment segment;
    int index = -1;

    CancellableCall(CoroutineEnv env, int mode) {
        this.env = env;
        this.mode = mode;
    }

    @Override
    public CoroutineEnv getContext() {
        return env;
    }

    @Override
    public void dispatch(QueueSegment segment, int index) {
        this.segment = segment;
        this.index = index;
        segment.waiters[index] = this;
    }

    @Override
    public synchronized void resumeWith(Object result) {
        // A second resume is silently ignored in this stub, unlike kotlinx.coroutines, which
        // throws IllegalStateException unless the continuation was cancelled.
        if (!resumed) {
            resumed = true;
            this.result = result;
        }
    }

    /**
     * The mode argument is ignored here.
     */
    synchronized void resumeWithMode(Object value, int mode, Function3Callback onCancellation) {
        this.onCancellation = onCancellation;
        resumeWith(value);
    }

    @Override
    public void cancelWith(Object value, Function3Callback onCancellation) {
        resumeWithMode(value, mode, onCancellation);
    }

    synchronized ResumeToken tryResumeValue(Object value, Function3Callback onCancellation) {
        if (resumed) {
            return null;
        }
        resumed = true;
        result = value;
        this.onCancellation = onCancellation;
        return ResumeToken.RESUME;
    }

    @Override
    public ResumeToken tryResumeWith(Object value, Function3Callback onCancellation) {
        return tryResumeValue(value, onCancellation);
    }

    @Override
    public void completeWith(Object token) {
    }
}
