package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in, for TypedDelegate's library cases, of the client holder: a is its client; b turns a task into a future. */
public class cb4 {
    public m91 a;

    public static ListenableFuture b(Object task) {
        if (task instanceof ListenableFuture) {
            return (ListenableFuture) task;
        }
        k1 future = new k1(null, null);
        future.complete(task);
        return future;
    }
}
