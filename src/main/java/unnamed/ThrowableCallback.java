/*
 * Adapts three different cleanup actions to one callback that takes a cause, a value and a
 * coroutine context and always returns Unit. Type 0 hands the cause to a dispatcher. Type 1 clears
 * the lock's owner through its updater and then unlocks it. Any other type disposes a handle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ThrowableCallback implements Function3Callback {

    public final int type;
    public final Object target;

    public ThrowableCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds the type 1 callback around the lock; the owner argument is not kept.
     */
    public ThrowableCallback(MutexLock lock, DelegatingCancellable owner) {
        this.type = 1;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        Object owner = this.target;
        switch (type) {
            case 0: {
                LambdaDispatcher dispatcher = (LambdaDispatcher) owner;
                Throwable th = (Throwable) cause;
                CoroutineContext coroutineContext = (CoroutineContext) context;
                dispatcher.invoke(th);
                return unit;
            }
            case 1: {
                MutexLock lock = (MutexLock) owner;
                Throwable th = (Throwable) cause;
                Unit result = (Unit) value;
                CoroutineContext coroutineContext = (CoroutineContext) context;
                MutexLock.ownerUpdater.set(lock, null);
                lock.unlock(null);
                return unit;
            }
            default: {
                kotlinx.coroutines.DisposableHandle task = (kotlinx.coroutines.DisposableHandle) owner;
                Throwable th = (Throwable) cause;
                Unit result = (Unit) value;
                CoroutineContext coroutineContext = (CoroutineContext) context;
                task.dispose();
                return unit;
            }
        }
    }
}
