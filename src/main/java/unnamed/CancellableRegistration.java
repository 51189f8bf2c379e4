/*
 * A handle that undoes one callback's registration with a BackDispatcher. cancel removes the
 * callback from the dispatcher's deque, cancels it if it is the dispatcher's in-progress callback,
 * drops this handle from the callback's cancellables, then fires and clears the callback's
 * enabled-change hook.
 */
package unnamed;

public final class CancellableRegistration implements CancelHandle {
    public final BackDispatcher owner;
    public final BackCallback request;

    public CancellableRegistration(BackDispatcher dispatcher, BackCallback callback) {
        // getClass throws NullPointerException for a null callback, so a null fails at
        // construction rather than later in cancel.
        callback.getClass();
        this.owner = dispatcher;
        this.request = callback;
    }

    @Override
    public final void cancel() {
        BackDispatcher dispatcher = this.owner;
        CharBufferDeque charBufferDeque = dispatcher.callbacks;
        BackCallback callback = this.request;
        charBufferDeque.remove(callback);
        // onCancelled runs only for the callback whose gesture is in progress, and the slot is
        // cleared so it is not cancelled twice.
        if (EqualityChecks.areEqual(dispatcher.inProgressCallback, callback)) {
            callback.onCancelled();
            dispatcher.inProgressCallback = null;
        }
        callback.getClass();
        callback.cancellables.remove(this);
        Provider provider = callback.enabledChangedCallback;
        if (provider != null) {
            provider.invoke();
        }
        callback.enabledChangedCallback = null;
    }
}
