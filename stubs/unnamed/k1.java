package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Stand-in, for TypedDelegate's library cases, of Guava's transforming future: the input's value through the function; a adds a listener. */
public class k1 extends CompletableFuture<Object> implements ListenableFuture<Object>, Runnable {
    public final ListenableFuture input;
    public final rd4 function;

    /**
     * Unlike Guava, which adds the transform as the input's listener, nothing is registered here,
     * so run must be called by hand.
     */
    public k1(ListenableFuture input, rd4 function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }

    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    @Override
    public void run() {
        try {
            complete(function.apply(input.get()));
        } catch (ExecutionException e) {
            completeExceptionally(e.getCause());
        } catch (Exception e) {
            completeExceptionally(e);
        }
    }
}
