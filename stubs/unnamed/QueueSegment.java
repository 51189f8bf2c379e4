/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

/** A segment of a semaphore's waiter queue. */
class QueueSegment {
    final Object[] waiters;

    QueueSegment(int size) {
        this.waiters = new Object[size];
    }
}
