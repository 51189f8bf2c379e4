/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;

/** Writes the crash report of one uncaught exception; no reports are written here. */
final class CrashHandlingCallable implements Callable<Task<Object>> {
    final CrashController controller;
    final long timestamp;
    final Throwable ex;
    final Thread thread;
    final Object settings;

    CrashHandlingCallable(CrashController controller, long timestamp, Throwable ex, Thread thread, Object settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.ex = ex;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Task<Object> call() {
        return Tasks.forResult(null);
    }
}
