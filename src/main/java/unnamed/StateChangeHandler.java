/*
 * Forwards status changes and retries from the base state handler to the owning client's status
 * notifier.
 */
package unnamed;

import android.os.Bundle;

public final class StateChangeHandler extends BaseStateHandler {
    public final GmsClientBase host;

    public StateChangeHandler(GmsClientBase gmsClientBase, int i, Bundle bundle) {
        super(gmsClientBase, i, bundle);
        this.host = gmsClientBase;
    }

    @Override // unnamed.BaseStateHandler
    public final void onStatusChanged(SharedPayload sharedPayload) {
        GmsClientBase gmsClientBase = this.host;
        gmsClientBase.getClass();
        gmsClientBase.statusNotifier.notify(sharedPayload);
        System.currentTimeMillis();
    }

    @Override // unnamed.BaseStateHandler
    public final boolean onRetry() {
        // A retry always reports RETRY and returns true.
        this.host.statusNotifier.notify(SharedPayload.RETRY);
        return true;
    }
}
