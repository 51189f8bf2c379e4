/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.concurrent.Executor;

final class BackgroundWorker {
    final Executor executor;

    BackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    void submit(Runnable task) {
        executor.execute(task);
    }
}
