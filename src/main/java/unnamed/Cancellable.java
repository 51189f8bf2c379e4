package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A result that can be cancelled with a CancellationException giving the cause.
 */
public interface Cancellable extends ResultBase {
    boolean isCancelled();
    void cancel(CancellationException cancellationException);
}
