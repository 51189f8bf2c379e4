package unnamed;

import java.util.concurrent.CompletableFuture;

/** Stand-in, for TypedDelegate's library cases, of a settable future fed from a task: n sets its value, o its failure. */
public class z84 extends CompletableFuture<Object> {
    public boolean n(Object value) {
        return complete(value);
    }

    public boolean o(Exception exception) {
        return completeExceptionally(exception);
    }
}
