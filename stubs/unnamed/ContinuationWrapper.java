/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;

/** A continuation that runs its callable (kind 11) once the previous task is done. */
final class ContinuationWrapper implements Continuation<Object, Task<Object>> {
    final int kind;
    final Callable<Task<Object>> callable;

    ContinuationWrapper(int kind, Callable<Task<Object>> callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public Task<Object> then(Task<Object> previous) throws Exception {
        return callable.call();
    }
}
