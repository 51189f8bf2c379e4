/*
 * Runs submitted tasks one after another on a delegate executor. execute queues a wrapped task and
 * starts dispatch only when nothing is active; scheduleNext pops the next queued item, records it
 * as active and hands it to the delegate. The tasks deque and the active field are shared state
 * guarded by lock. The kind field, fixed at construction, picks which wrapper is queued and which
 * scheduleNext branch runs.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    public final int kind;
    public final Executor delegate;
    public final Object lock;
    /**
     * Item last handed to the delegate, or null once scheduleNext finds the queue empty; execute
     * only starts dispatch while it is null.
     */
    public Runnable active;
    public final ArrayDeque tasks;

    /**
     * Always builds the kind 2 variant, whose scheduleNext branch uses the delegate as a
     * WorkerExecutor.
     */
    public SerialExecutor2(WorkerExecutor delegate) {
        this.kind = 2;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = delegate;
    }

    public SerialExecutor2(Executor executor, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                // Throws NullPointerException here if executor is null.
                executor.getClass();
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
            default:
                this.delegate = executor;
                this.tasks = new ArrayDeque();
                this.lock = new Object();
                return;
        }
    }

    public final void scheduleNext() {
        switch (this.kind) {
            // Takes no lock itself; when reached from execute it runs under the lock that execute
            // already holds.
            case 0: {
                Runnable runnable = (Runnable) this.tasks.poll();
                this.active = runnable;
                if (runnable != null) {
                    this.delegate.execute(runnable);
                    return;
                }
                return;
            }
            case 1:
                synchronized (this.lock) {
                    Object task;
                    Object polled = task = this.tasks.poll();
                    Runnable runnable = this.active = (Runnable) task;
                    if (polled != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        ((WorkerExecutor) this.delegate).execute(runnable);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    // Example: with A active, executing B only queues it. B reaches the delegate
                    // on a later scheduleNext, and an empty poll resets active to null so the next
                    // execute restarts dispatch.
                    this.tasks.add(new SerialTask(9, this, command));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            case 1:
                command.getClass();
                synchronized (this.lock) {
                    this.tasks.offer(new TaskWrapper(24, command, this));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                synchronized (this.lock) {
                    this.tasks.add(new TaskWrapper(2, this, command));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }
}
