/*
 * Schedules one FlushRunnable on the SchedulerHandle from the supplied provider, to run
 * intervalMinutes after perform is called. A static scheduled flag, guarded by a class-wide lock,
 * lets only a perform call made while the flag is false schedule anything, across all instances.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FlushScheduler implements PeriodicAction {
    public static boolean scheduled;
    public final Supplier2 executorProvider;
    public final int intervalMinutes;
    public final ExecutorWrapper executor;


    public FlushScheduler(Supplier2 executorSupplier) {
        ExecutorWrapper directExecutor = ExecutorWrapper.DEFAULT;
        this.executorProvider = executorSupplier;
        int defaultMinutes = 10;
        // Always 10, because max(5, 10) keeps the default; the 5 is only a lower bound.
        this.intervalMinutes = Math.max(5, defaultMinutes);
        this.executor = directExecutor;
    }

    @Override
    public final void perform() {
        // Locks on the class rather than the instance because scheduled is static and shared by
        // every instance.
        synchronized (FlushScheduler.class) {
            if (!scheduled) {
                DelayedAction delayedAction = new DelayedAction(5, this);
                long intervalDuration = this.intervalMinutes;
                TimeUnit timeUnitMin = TimeUnit.MINUTES;
                SchedulerHandle schedulerHandle = (SchedulerHandle) executorProvider.get();
                FlushRunnable flushRunnable =
                        new FlushRunnable(this, delayedAction, schedulerHandle, intervalDuration);
                // getClass throws NullPointerException if the provider returned null, before
                // anything is scheduled.
                schedulerHandle.getClass();
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(Executors.callable(flushRunnable, null));
                ScheduledFuture future = schedulerHandle.scheduler.schedule(scheduledRunnable, intervalDuration, timeUnitMin);
                FutureHolder futureHolder = new FutureHolder(scheduledRunnable, future);
                futureHolder.addListener(new DelayedAction(3, futureHolder), DirectExecutor.INSTANCE);
                // Set only after schedule returns, so a throwing schedule call leaves the flag
                // false and a later perform tries again.
                scheduled = true;
            }
        }
    }
}
