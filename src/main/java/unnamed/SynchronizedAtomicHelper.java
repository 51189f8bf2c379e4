/*
 * Performs swaps and compare-and-set updates on FutureState's waiters, listeners and value fields
 * while holding that FutureState's own monitor, so each read-compare-write is one step for other
 * code locking the same object. F, G and H succeed only when the field holds the same reference
 * (==) as the expected argument. C and z install a sentinel and return the previous value, while D
 * and E write waiter fields without locking.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends sa2 {
    @Override
    public final yx3 C(FutureState futureState) {
        yx3 waiter = yx3.c;
        yx3 copy;
        // An installed sentinel is left in place and returned, so a second call returns the
        // sentinel itself.
        synchronized (futureState) {
            copy = futureState.waiters;
            if (copy != waiter) {
                futureState.waiters = waiter;
            }
        }
        return copy;
    }

    @Override
    public final void D(yx3 waiter, yx3 waiter2) {
        waiter.b = waiter2;
    }

    @Override
    public final void E(yx3 waiter, Thread thread) {
        waiter.a = thread;
    }

    @Override
    public final boolean F(FutureState futureState, rx3 listener, rx3 listener2) {
        synchronized (futureState) {
            if (futureState.listeners != listener) {
                return false;
            }
            futureState.listeners = listener2;
            return true;
        }
    }

    @Override
    public final boolean G(FutureState futureState, Object obj, Object obj2) {
        synchronized (futureState) {
            if (futureState.value != obj) {
                return false;
            }
            futureState.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean H(FutureState futureState, yx3 waiter, yx3 waiter2) {
        synchronized (futureState) {
            if (futureState.waiters != waiter) {
                return false;
            }
            futureState.waiters = waiter2;
            return true;
        }
    }

    @Override
    public final rx3 z(FutureState futureState) {
        rx3 listener = rx3.d;
        rx3 copy;
        synchronized (futureState) {
            copy = futureState.listeners;
            if (copy != listener) {
                futureState.listeners = listener;
            }
        }
        return copy;
    }
}
