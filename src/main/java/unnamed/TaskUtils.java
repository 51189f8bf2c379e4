/*
 * Blocks the caller until a callback fires on a shared single-thread executor or a time limit
 * passes, then turns the task's state into a normal return or an exception.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskUtils {
    public static final ExecutorService executor;

    static {
        AtomicLong atomicLong = new AtomicLong(1L);
        // One worker thread with an unbounded queue. DiscardPolicy silently drops tasks rejected
        // after shutdown, and the unconfigurable wrapper keeps callers from resizing the pool.
        executor = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new NumberedThreadFactory(atomicLong), new ThreadPoolExecutor.DiscardPolicy()));
        ExecutorService executorService = executor;
        Runtime runtime = Runtime.getRuntime();
        // When the JVM exits, a shutdown hook runs ExecutorShutdownRunnable on this executor.
        runtime.addShutdownHook(new Thread(new ExecutorShutdownRunnable(1, executorService), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
    }

    // Waits for the task (shorter on the main thread) and reports how it ended
    public static void awaitTask(Task task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.d(executor, new CountDownCallback(6, countDownLatch));
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The boolean returned by await is discarded, so a timeout is detected only by the
            // state checks below, not by the latch.
            countDownLatch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000L, TimeUnit.MILLISECONDS);
        }
        if (task.i()) {
            task.g();
            return;
        }
        // Reached only when i() is false. The field d leads to CancellationException, a false h()
        // leads to TimeoutException, and otherwise f() is passed to IllegalStateException.
        if (task.d) {
            throw new CancellationException("Task is already canceled");
        }
        if (!task.h()) {
            throw new TimeoutException();
        }
        throw new IllegalStateException(task.f());
    }
}
