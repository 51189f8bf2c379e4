package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Firebase transport's shared executor (what SingletonProvider hands out, read by
 * DialogBinding's event scheduler as its Executor): runs tasks one after another on one thread.
 */
public final class SingletonValue implements Executor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
