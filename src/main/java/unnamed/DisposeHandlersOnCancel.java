/*
 * On any error callback, disposes the handle of every holder in the array, in array order.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements ErrorCallback {
    public final HandleHolder[] handles;

    public DisposeHandlersOnCancel(HandleHolder[] handleHolders) {
        this.handles = handleHolders;
    }

    @Override // unnamed.ErrorCallback
    public final void onError(Throwable th) {
        disposeAll();
    }

    public final void disposeAll() {
        for (HandleHolder handleHolder : this.handles) {
            Disposable disposable = handleHolder.handle;
            // A holder whose handle is still null stops the loop with an exception, so later
            // holders are not disposed.
            if (disposable == null) {
                Intrinsics.s("handle");
                throw null;
            }
            disposable.dispose();
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Arrays do not override toString, so this shows the array's type and identity hash, not
        // the holders.
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
