/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

/** What releases a lock for a given owner (null: whoever holds it). */
interface Releasable {
    void release(Object owner);
}
