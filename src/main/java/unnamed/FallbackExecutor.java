/*
 * Forwards each command to a delegate executor; when the delegate throws
 * RejectedExecutionException, the exception goes to the handler instead of the caller, while any
 * other exception still propagates.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final RejectionHandler rejectionHandler;

    public FallbackExecutor(Executor executor, RejectionHandler handler) {
        this.delegate = executor;
        this.rejectionHandler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            this.delegate.execute(command);
        } catch (RejectedExecutionException exception) {
            this.rejectionHandler.onRejected(exception);
        }
    }
}
