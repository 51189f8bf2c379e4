/*
 * Holds an ObserverHelper built from an observer and an optional dispatcher, plus start and end
 * times and a count that starts at 1.
 */
package unnamed;

public final class CounterTracker {
    public long startTime;
    public long endTime;
    public final ObserverHelper helper;
    public int count = 1;

    public CounterTracker(TrackedObserver observer, ObserverDispatcher dispatcher) {
        // getClass() throws NullPointerException at once if observer is null, before any helper is
        // built.
        observer.getClass();
        if (dispatcher == null) {
            this.helper = new ObserverHelper(observer, null);
            return;
        }
        this.helper = new ObserverHelper(observer, dispatcher);
    }
}
