/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

/** A waiter parked in a queue segment at an index. */
interface SegmentWaiter {
    void dispatch(QueueSegment segment, int index);
}
