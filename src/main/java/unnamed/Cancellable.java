/*
 * A coroutine context element that can report its cancellation and be cancelled with a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;

public interface Cancellable extends CoroutineContext.Element {
    boolean isCancelled();
    void cancel(CancellationException cancellationException);
}
