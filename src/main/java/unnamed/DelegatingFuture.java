/*
 * Completion clears the delegate, so run does nothing after completion or while no delegate is
 * set.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that, when run, takes on the outcome of its delegate future. */
public final class DelegatingFuture extends com.google.common.util.concurrent.AbstractFuture implements Runnable {
    /**
     * Must be set before run is called, or the future never takes an outcome.
     */
    public ListenableFuture delegate;

    @Override
    public final void afterDone() {
        this.delegate = null;
    }

    @Override
    public final String pendingToString() {
        ListenableFuture localDelegate = this.delegate;
        if (localDelegate != null) {
            return "delegate=[" + localDelegate + "]";
        }
        return null;
    }

    @Override
    public final void run() {
        ListenableFuture localDelegate = this.delegate;
        if (localDelegate != null) {
            // setFuture makes this future mirror the delegate's result, failure or cancellation.
            setFuture(localDelegate);
        }
    }
}
