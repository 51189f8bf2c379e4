package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/** Stand-in, for TypedDelegate's library cases, of Guava's catching future: takes the source's value, or the fallback when it failed with the given exception type. */
public class m extends k1 implements Runnable {
    public final ListenableFuture source;
    public final Class exceptionType;
    public final Object fallback;

    public m(ListenableFuture source, Class exceptionType, Object fallback) {
        super(null, null);
        this.source = source;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    @Override
    public void run() {
        try {
            complete(source.get());
        } catch (ExecutionException e) {
            if (exceptionType.isInstance(e.getCause())) {
                complete(fallback);
            } else {
                completeExceptionally(e.getCause());
            }
        } catch (Exception e) {
            completeExceptionally(e);
        }
    }
}
