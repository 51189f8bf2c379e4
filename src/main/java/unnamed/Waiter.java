/*
 * Linked node that records the thread creating it; SENTINEL is built without a thread.
 */
package unnamed;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter() {
        this.thread = Thread.currentThread();
    }

    public Waiter(int dummy) {
    }
}
