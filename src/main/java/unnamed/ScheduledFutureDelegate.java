/*
 * Joins two futures into one scheduled future. Results, completion, listeners and cancellation
 * state come from the FutureState delegate, while delay and ordering come from the ScheduledFuture
 * that times the work. Cancelling goes to the delegate first.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledFutureDelegate extends DatePickerDialogs implements ScheduledFuture, ListenableFutureCompat, Future {
    public final FutureState delegate;
    public final ScheduledFuture scheduled;

    public ScheduledFutureDelegate(FutureState delegate, ScheduledFuture scheduled) {
        super(14);
        this.delegate = delegate;
        this.scheduled = scheduled;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled) {
            // If the delegate does not cancel, the timed task is left alone and false is returned.
            this.scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering uses only the timer's delay; an argument that is not a Delayed makes the cast
        // throw ClassCastException.
        return this.scheduled.compareTo((Delayed) obj);
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.scheduled.getDelay(unit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's value field directly: it counts as cancelled when that value is a
        // CancellationState.
        return this.delegate.value instanceof CancellationState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }
}
