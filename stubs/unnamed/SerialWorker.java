/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

// Firebase Crashlytics: uncaught-exception handling on its serial worker, analytics connector
final class SerialWorker {
    final Object lock = new Object();
    final Executor executor;
    Task<Object> tail = Tasks.forResult(null);

    SerialWorker(Executor executor) {
        this.executor = executor;
    }
}
