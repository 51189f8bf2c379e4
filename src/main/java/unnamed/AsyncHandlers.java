package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.android.HandlerDispatcher;

public abstract class AsyncHandlers {
    // Dispatcher on the main looper, or null when an async handler cannot be created.
    static {
        Object result;
        try {
            result = HandlerDispatcherKt.from(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        HandlerDispatcher dispatcher = (HandlerDispatcher) (result instanceof FailureResult ? null : result);
    }

    private static volatile Choreographer choreographer;

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            invoke.getClass();
            return (Handler) invoke;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
