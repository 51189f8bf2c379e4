/*
 * Adapts a CancellableCall into a waiter for MutexLock. dispatch, getContext, resumeWith and
 * completeWith forward to the delegate unchanged. The two resume paths also clear the lock's owner
 * field: cancelWith does so before resuming, tryResumeWith only after a token comes back.
 */
package unnamed;

/**
 * Forwards to a CancellableCall and clears the owner of the MutexLock when the call is resumed
 * through cancelWith or tryResumeWith.
 */
public final class DelegatingCancellable implements SuspendedCall, SegmentWaiter {
    public final MutexLock owner;
    public final CancellableCall delegate;

    public DelegatingCancellable(MutexLock owner, CancellableCall delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(QueueSegment segment, int i) {
        this.delegate.dispatch(segment, i);
    }

    @Override
    public final CoroutineEnv getContext() {
        return this.delegate.env;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final void cancelWith(Object obj, Function3Callback function3) {
        // The owner is cleared first; the resume then passes Unit in the delegate's own mode, with
        // the LambdaDispatcher built from the owner and this wrapped as its callback.
        MutexLock.ownerUpdater.set(this.owner, null);
        LambdaDispatcher unlockAction = new LambdaDispatcher(this.owner, this);
        int i = this.delegate.mode;
        this.delegate.resumeWithMode(UnitValue.INSTANCE, i, new ThrowableCallback(0, unlockAction));
    }

    @Override
    public final ResumeToken tryResumeWith(Object obj, Function3Callback function3) {
        // The cast requires obj to be kotlin.Unit; anything else throws ClassCastException.
        kotlin.Unit value = (kotlin.Unit) obj;
        ResumeToken tryResumeWith_Result = this.delegate.tryResumeValue(value, new ThrowableCallback(this.owner, this));
        // A null token leaves the owner field as it was; only a returned token clears it.
        if (tryResumeWith_Result != null) {
            MutexLock.ownerUpdater.set(this.owner, null);
        }
        return tryResumeWith_Result;
    }

    @Override
    public final void completeWith(Object obj) {
        this.delegate.completeWith(obj);
    }
}
