/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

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
