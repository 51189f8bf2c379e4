/*
 * Stand-in (not the real library): the kotlinx.coroutines internals that R8 merged into the app's
 * classes DelegatingCancellable, ThrowableCallback and LambdaDispatcher (kind 11): the Mutex
 * (MutexImpl, its owner field and unlock), the cancellable continuation it resumes
 * (CancellableContinuationImpl, the waiter in a semaphore segment) and its resume token. Those
 * classes are internal to kotlinx.coroutines, so these types only give the merged roles the names
 * and members they use; the app itself locks with the real kotlinx Mutex.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Kotlin's three-argument function (the onCancellation handler: cause, value, context). */
interface Function3Callback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

/** What releases a lock for a given owner (null: whoever holds it). */
interface Releasable {
    void release(Object owner);
}

/** A mutex with one permit; owner names who holds it (null: nobody named). */
class MutexLock implements Releasable {
    static final AtomicReferenceFieldUpdater<MutexLock, Object> ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(MutexLock.class, Object.class, "owner");
    volatile Object owner;
    private boolean locked;

    synchronized boolean tryLock(Object owner) {
        if (locked) {
            return false;
        }
        locked = true;
        ownerUpdater.set(this, owner);
        return true;
    }

    synchronized void unlock(Object owner) {
        if (!locked) {
            throw new IllegalStateException("This mutex is not locked");
        }
        Object current = ownerUpdater.get(this);
        if (owner != null && current != null && current != owner) {
            throw new IllegalStateException("This mutex is locked by " + current + ", but " + owner + " is expected");
        }
        ownerUpdater.set(this, null);
        locked = false;
    }

    @Override
    public void release(Object owner) {
        unlock(owner);
    }
}

/** A segment of a semaphore's waiter queue. */
class QueueSegment {
    final Object[] waiters;

    QueueSegment(int size) {
        this.waiters = new Object[size];
    }
}

/** The token a successful tryResume hands back to completeResume. */
final class ResumeToken {
    static final ResumeToken RESUME = new ResumeToken();

    private ResumeToken() {
    }
}

/** A waiter parked in a queue segment at an index. */
interface SegmentWaiter {
    void dispatch(QueueSegment segment, int index);
}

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
        if (!resumed) {
            resumed = true;
            this.result = result;
        }
    }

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
