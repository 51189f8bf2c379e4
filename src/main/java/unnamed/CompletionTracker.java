/*
 * Holds a group of Deferred tasks with a count of those not yet completed, starting at the array
 * length, which the static updater can change atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.Deferred;

public final class CompletionTracker {
    /**
     * The updater finds the volatile field by its string name, so renaming that field breaks it
     * when the class loads.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionTracker.class, "notCompletedCount$volatile");
    public final Deferred[] tasks;
    private volatile int notCompletedCount$volatile;

    public CompletionTracker(Deferred[] deferredArr) {
        this.tasks = deferredArr;
        this.notCompletedCount$volatile = deferredArr.length;
    }
}
